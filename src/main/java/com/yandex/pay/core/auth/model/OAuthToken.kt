package com.yandex.pay.core.auth.model

@JvmInline
value class OAuthToken(val value: String)
