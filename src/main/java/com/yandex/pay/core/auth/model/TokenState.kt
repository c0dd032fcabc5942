package com.yandex.pay.core.auth.model

/**
 * Session's token state
 */
sealed interface TokenState {

    /**
     * Initial token value.
     */
    object Initial: TokenState

    /**
     * Valid token
     * @param token - valid token
     */
    data class Authorized(val token: OAuthToken): TokenState

    /**
     * No token state
     */
    object Empty: TokenState
}
