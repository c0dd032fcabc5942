package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

/**
 * Keeps the token in memory and in the session's preferences file: reads come from memory and
 * fall back to the file, which is read once into memory.
 */
@SessionScope
internal class ExternalAuthTokenRepository @Inject constructor(
    private val memoryCache: AuthTokenMemoryCache,
    private val fileCache: AuthTokenFileCache,
) : IAuthTokenRepository {

    override fun getAuthToken(): OAuthToken? =
        memoryCache.get() ?: fileCache.get()?.also(memoryCache::save)

    override fun saveToken(token: OAuthToken) {
        memoryCache.save(token)
        fileCache.save(token)
    }

    override fun invalidateToken() {
        memoryCache.drop()
        fileCache.drop()
    }
}
