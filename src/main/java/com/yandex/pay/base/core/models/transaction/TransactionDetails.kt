package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId

/** A started transaction, whose status is then followed. */
data class TransactionDetails(
    val transactionId: TransactionId,
)
