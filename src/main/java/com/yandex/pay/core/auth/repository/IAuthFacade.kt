/*
 * Contract for authorizing with an OAuth token or logging out, exposing the current state
 * synchronously and its changes and save/clear events as flows.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.flow.Flow

/**
 * Auth facade contract
 */
interface IAuthFacade {

    suspend fun authorize(token: OAuthToken)

    suspend fun logout()

    val tokenState: Flow<TokenState>

    val authTokenEvents: Flow<AuthTokenEvent>

    val currentState: TokenState

    val isAuthorized: Boolean
}
