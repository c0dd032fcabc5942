package com.yandex.pay.feature.auth.impl.internal.models

/**
 * The OAuth scopes that the sign-in asks for.
 */
internal data class OAuthScope(val scopes: Set<String>)
