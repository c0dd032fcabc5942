/*
 * Sends card binding verification to the mobile payment backend. MobilePaymentApiImpl wraps the
 * DTO and the token in a VerifyCardBindingRequest. It passes that request to BaseApi.execute under
 * NetworkName.MobPayment, which reports the outcome to the requests logger and returns the decoded
 * BindingStatusDto as a Result.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.api.BaseApi
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.BindingStatusDto
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.request.cardbinding.VerifyCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject

/** The mobile payment backend: it verifies a new binding (with a 3DS page where the bank asks for one). */
internal interface MobilePaymentApi {
    /**
     * The answer is the same BindingStatusDto type that TrustApi's binding poll hands to its
     * handler.
     */
    suspend fun verifyBinding(oAuthToken: OAuthToken, request: VerifyBindingRequestDto): Result<BindingStatusDto>
}

internal class MobilePaymentApiImpl @Inject constructor(
    networkFacade: NetworkFacade,
    requestsLogger: RequestsLogger,
    @Suppress("UNUSED_PARAMETER") serializer: Serializer,
) : BaseApi(NetworkName.MobPayment, networkFacade, requestsLogger), MobilePaymentApi {

    /**
     * Only the token's raw value goes into the request, not the OAuthToken wrapper.
     */
    override suspend fun verifyBinding(oAuthToken: OAuthToken, request: VerifyBindingRequestDto) =
        execute(VerifyCardBindingRequest(request, oAuthToken.value), BindingStatusDto.serializer())
}
