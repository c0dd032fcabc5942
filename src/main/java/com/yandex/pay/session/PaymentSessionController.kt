package com.yandex.pay.session

import com.yandex.pay.PaymentSessionKey

/** Drops payment sessions that are no longer needed. */
internal interface PaymentSessionController {
    fun clearAllSessions()

    fun clearSession(sessionKey: PaymentSessionKey)
}
