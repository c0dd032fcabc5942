package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.analytics.api.errors.RtmError

/**
 * A failed transaction as the error that metrica reports. A value of extension type, so that both
 * `toRtmError(error)` and `error.toRtmError()` call it.
 */
internal val toRtmError: TransactionError.() -> RtmError = { RtmError(this) }
