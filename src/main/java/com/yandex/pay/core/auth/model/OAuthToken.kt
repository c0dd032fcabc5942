package com.yandex.pay.core.auth.model

@JvmInline
value class OAuthToken(val value: String) {
    /** The token itself, as a cookie or header written from it carries it. */
    override fun toString(): String = value
}
