/*
 * Reads, saves and invalidates the stored OAuth token.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken

interface IAuthTokenRepository {

    /**
     * null means no token is stored.
     */
    fun getAuthToken(): OAuthToken?

    fun saveToken(token: OAuthToken)

    fun invalidateToken()
}
