package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.analytics.api.errors.RtmError

/** A failed transaction as the error that metrica reports. */
internal fun toRtmError(error: TransactionError): RtmError = RtmError(error)
