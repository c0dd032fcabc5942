/*
 * Sends encrypted card data to the Trust API's new-binding call and returns the binding id. The
 * overrides form a chain. transformRequest adds the environment's service token and region to the
 * ciphertext and hash algorithm. performRequest attaches the current OAuth token and calls the
 * API. transformResponse reduces the reply to its id.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendNewCardBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment,
) : BackendUseCase<EncryptedCardData, CardBindingId, NewCardBindingRequestDto, NewCardBindingResponseDto>(
    dispatchers,
) {

    override fun transformRequest(params: EncryptedCardData): NewCardBindingRequestDto {
        return NewCardBindingRequestDto(
            dataEncryptedBase64 = params.dataEncryptedBase64,
            hashAlgorithm = params.hashAlgorithm,
            serviceToken = trustEnvironment.serviceToken.value,
            regionId = trustEnvironment.regionId.value,
        )
    }

    override suspend fun performRequest(request: NewCardBindingRequestDto): Result<NewCardBindingResponseDto> {
        // Only an authorized token state sends the request. Empty and initial states throw
        // IllegalStateException from error(), which escapes performRequest instead of becoming a
        // failed Result.
        val oauthToken = when (val state = authFacade.currentState) {
            is TokenState.Authorized -> OAuthToken(state.token.value)
            is TokenState.Empty -> error("empty oauth token")
            is TokenState.Initial -> error("initial oauth token")
        }

        // The service token goes both in the body, as its raw value, and as a separate argument,
        // as the wrapper type.
        return api.newCardBinding(
            oAuthToken = oauthToken,
            serviceToken = trustEnvironment.serviceToken,
            body = request,
        )
    }

    override fun transformResponse(response: NewCardBindingResponseDto): CardBindingId {
        // Everything in bindingData except its id is dropped.
        return CardBindingId(response.bindingData.id)
    }
}
