package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.exceptions.NetworkException

/**
 * A failed backend call as a transaction's error state: no or a broken connection, the backend's
 * reason code where it gave a known one, anything else. A value of extension type, so that both
 * `e.transactionErrorMapNetworkThrowable()` and `transactionErrorMapNetworkThrowable(e)` call it.
 */
internal val transactionErrorMapNetworkThrowable: NetworkException.() -> TransactionState.Error = {
    val reasonCode = (this as? NetworkException.HttpException)?.reasonCode
        ?.let(TransactionError.ErrorReasonCode.Code::searchReasonCode)
    val error = when {
        this is NetworkException.MissingNetworkException || this is NetworkException.ConnectionException ->
            TransactionError.ErrorNetworkConnection(this)
        reasonCode != null -> TransactionError.ErrorReasonCode(this, reasonCode)
        else -> TransactionError.Other(this)
    }
    TransactionState.Error(error, null)
}
