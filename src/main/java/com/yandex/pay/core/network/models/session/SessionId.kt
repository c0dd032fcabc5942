package com.yandex.pay.core.network.models.session

/** The id of one payment session; every request carries it (SessionIdInterceptor). */
@JvmInline
value class SessionId(val value: String)
