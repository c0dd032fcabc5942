/*
 * Keeps the token in a volatile field for the session scope, so a save on one thread is visible to
 * get on another; drop resets it to null.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.cache.Cache
import javax.inject.Inject

@SessionScope
internal class AuthTokenMemoryCache @Inject constructor(
) : Cache<OAuthToken> {

    @Volatile private var value: OAuthToken? = null

    override fun get(): OAuthToken? = value

    override fun save(value: OAuthToken) {
        this.value = value
    }

    override fun drop() {
        value = null
    }
}
