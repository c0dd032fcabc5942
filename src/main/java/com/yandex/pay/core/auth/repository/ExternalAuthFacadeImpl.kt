package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

/**
 * Auth facade implementation.
 * @param authTokenRepository - auth token repository to manage initial token state.
 */
@SessionScope
internal class ExternalAuthFacadeImpl @Inject constructor(
    private val authTokenRepository: IAuthTokenRepository
) : BaseAuthFacade(authTokenRepository) {

    /**
     * Read once at construction, so this facade starts as Authorized or Empty, never Initial.
     */
    @Volatile
    override var currentState: TokenState = getInitTokenState()
        protected set

    /**
     * Initially retrieve token from cache if it is possible
     */
    private fun getInitTokenState(): TokenState {
        val authToken = authTokenRepository.getAuthToken()
        // A stored blank token is treated as Empty.
        return if (authToken != null && authToken.value.isNotBlank()) {
            TokenState.Authorized(authToken)
        } else {
            TokenState.Empty
        }
    }
}
