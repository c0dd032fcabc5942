/*
 * Tracks authorization state on top of IAuthTokenRepository and broadcasts changes through two
 * shared flows, one of token states and one of save/clear events. authorize and logout update the
 * repository first, then currentState, then emit, so a new tokenState subscriber first receives
 * currentState and then later emissions. Subclasses supply the storage for currentState and its
 * initial value.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Base implementation of the auth facade contract
 */
internal abstract class BaseAuthFacade(
    private val authTokenRepository: IAuthTokenRepository
) : IAuthFacade {

    /**
     * There is no replay and the buffer holds 2, so slow collectors lose the oldest states instead
     * of emit suspending; a reauthorization emits Empty then Authorized, which fits in the buffer.
     */
    private val tokenStateInternal = MutableSharedFlow<TokenState>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val tokenState: Flow<TokenState> = tokenStateInternal
        .onSubscription { emit(currentState) }

    private val authTokenEventsInternal = MutableSharedFlow<AuthTokenEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val authTokenEvents: Flow<AuthTokenEvent> = authTokenEventsInternal

    abstract override var currentState: TokenState
        protected set

    override val isAuthorized: Boolean get() = currentState is TokenState.Authorized

    /**
     * Compares the repository's stored token by equality, not currentState; e.g. with A stored,
     * authorize(B) clears A and emits Empty, then saves B and emits Authorized.
     */
    override suspend fun authorize(token: OAuthToken) = when (authTokenRepository.getAuthToken()) {
    // Case 1: cache is empty, start authorization
        null -> auth(token)
    // Case 2: try to authorize the same token once again -> ignore request
        token -> Unit
    // Case 3: try to authorize with a changed token --> reauthorization
        else -> {
            clearToken()
            auth(token)
        }
    }

    override suspend fun logout() {
        clearToken()
        authTokenEventsInternal.emit(AuthTokenEvent.ClearedToken)
    }

    private suspend fun auth(token: OAuthToken) {
        authTokenRepository.saveToken(token)
        val authorized = TokenState.Authorized(token)
        currentState = authorized
        tokenStateInternal.emit(authorized)
        authTokenEventsInternal.emit(AuthTokenEvent.SavedToken)
    }

    private suspend fun clearToken() {
        authTokenRepository.invalidateToken()
        val empty = TokenState.Empty
        currentState = empty
        tokenStateInternal.emit(empty)
    }
}
