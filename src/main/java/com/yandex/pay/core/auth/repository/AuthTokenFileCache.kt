/*
 * Persists one OAuth token as a string in the injected SharedPreferences under a single constant
 * key, so it survives process restarts; get wraps the stored string back into OAuthToken and
 * returns null when the key is absent.
 */
package com.yandex.pay.core.auth.repository

import android.content.SharedPreferences
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.cache.Cache
import javax.inject.Inject

@SessionScope
internal class AuthTokenFileCache @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Cache<OAuthToken> {

    override fun get(): OAuthToken? = sharedPreferences.getString(TOKEN_KEY, null)?.let(::OAuthToken)

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * get right after save already sees the new value.
     */
    override fun save(value: OAuthToken) = with(sharedPreferences.edit()) {
        putString(TOKEN_KEY, value.value)
        apply()
    }

    override fun drop() = with(sharedPreferences.edit()) {
        remove(TOKEN_KEY)
        apply()
    }

    private companion object {
        @Deprecated("Deprecated type caching")
        const val TOKEN_KEY = "AUTH_TOKEN"
    }
}
