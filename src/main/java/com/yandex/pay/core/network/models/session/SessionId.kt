package com.yandex.pay.core.network.models.session

/** The id of one payment session; every request carries it (SessionIdInterceptor). */
data class SessionId(val value: String)
