/*
 * Sends a binding id with a fixed return path to the mobile payment backend and hands back the URL
 * the answer carries. The type parameters chain the steps. transformRequest turns the
 * CardBindingId into a VerifyBindingRequestDto. performRequest sends it with the current OAuth
 * token and gives a Result of BindingStatusDto. transformResponse keeps only its actionUrl, so a
 * null URL stays null. The dispatchers go only to the BackendUseCase base class, and the auth
 * facade is read at each request, not at construction.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.models.BindingStatusDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Asks the mobile payment backend to verify a new binding; the answer's 3DS page, if the bank wants one. */
@Suppress("UNUSED_PARAMETER")
internal class BackendVerifyCardBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: MobilePaymentApi,
    private val authFacade: IAuthFacade,
    requestUserDetailsUseCase: RequestUserDetailsUseCase,
    trustEnvironment: TrustEnvironment,
) : BackendUseCase<CardBindingId, String?, VerifyBindingRequestDto, BindingStatusDto>(dispatchers) {

    override fun transformRequest(params: CardBindingId) = VerifyBindingRequestDto(params.value, RETURN_PATH)

    override suspend fun performRequest(request: VerifyBindingRequestDto): Result<BindingStatusDto> {
        // When the user is not signed in, error throws IllegalStateException here rather than
        // returning a failed Result.
        val state = authFacade.currentState as? TokenState.Authorized ?: error("no oauth token")
        return api.verifyBinding(OAuthToken(state.token.value), request)
    }

    override fun transformResponse(response: BindingStatusDto): String? = response.actionUrl

    private companion object {
        /** Where the bank's 3DS page returns when it is done. */
        const val RETURN_PATH = "ypay-sdk://card-binding/3ds-done"
    }
}
