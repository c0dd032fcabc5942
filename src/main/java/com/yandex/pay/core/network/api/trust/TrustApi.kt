/*
 * Talks to the card-binding backend under NetworkName.Trust. One call starts a binding and returns
 * its response, and the other polls the binding's status. Both attach the OAuth token's value and
 * the service token's value to their requests. Both go through BaseApi.execute, which reports each
 * request's outcome to the requests logger.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.api.BaseApi
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.BindingStatusDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.request.cardbinding.CheckCardBindingRequest
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject

/** The card-binding backend: it takes the encrypted card and binds it to the user. */
internal interface TrustApi {
    /**
     * Answers with the decoded NewCardBindingResponseDto inside a Result.
     */
    suspend fun newCardBinding(
        oAuthToken: OAuthToken,
        serviceToken: TrustEnvironment.ServiceToken,
        body: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponseDto>

    /** Polls the binding's status until [handler] is done. */
    suspend fun checkCardBinding(
        oAuthToken: OAuthToken,
        serviceToken: TrustEnvironment.ServiceToken,
        bindingId: String,
        handler: suspend (BindingStatusDto) -> PollingStep,
    ): Result<Unit>
}

/**
 * The constructor puts serializer before pollingOptions, and TrustApiImpl_Factory follows that
 * order; pollingOptions is used only by checkCardBinding.
 */
internal class TrustApiImpl @Inject constructor(
    networkFacade: NetworkFacade,
    requestsLogger: RequestsLogger,
    @Suppress("UNUSED_PARAMETER") serializer: Serializer,
    private val pollingOptions: PollingOptions,
) : BaseApi(NetworkName.Trust, networkFacade, requestsLogger), TrustApi {

    /**
     * The body and the raw values of both tokens go into one NewCardBindingRequest, decoded as
     * NewCardBindingResponseDto.
     */
    override suspend fun newCardBinding(
        oAuthToken: OAuthToken,
        serviceToken: TrustEnvironment.ServiceToken,
        body: NewCardBindingRequestDto,
    ) = execute(NewCardBindingRequest(body, oAuthToken.value, serviceToken.value), NewCardBindingResponseDto.serializer())

    /**
     * Each time poll runs the request lambda, it builds a new CheckCardBindingRequest from the
     * same binding id and token values, so each round is sent and logged separately. Each decoded
     * BindingStatusDto goes to handler; it is the same type MobilePaymentApi.verifyBinding
     * returns. The Unit Result holds no status.
     */
    override suspend fun checkCardBinding(
        oAuthToken: OAuthToken,
        serviceToken: TrustEnvironment.ServiceToken,
        bindingId: String,
        handler: suspend (BindingStatusDto) -> PollingStep,
    ): Result<Unit> = pollingOptions.poll(
        request = {
            execute(CheckCardBindingRequest(bindingId, oAuthToken.value, serviceToken.value), BindingStatusDto.serializer())
        },
        handler = handler,
    )
}
