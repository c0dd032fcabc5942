/*
 * Gets render details for a payment sheet. OrderConverters.renderRequest turns the whole
 * PaymentSheet into a RenderRequestDto, and YPayApi.render sends it. renderDetails from the same
 * converter maps the response to RenderDetails.
 */
package com.yandex.pay.base.network.usecases.render

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Prices the payment sheet's cart on the backend (render). */
internal class BackendGetRenderDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: OrderConverters,
    private val api: YPayApi,
) : BackendUseCase<PaymentSheet, RenderDetails, RenderRequestDto, RenderDetails>(dispatchers) {

    /**
     * Unlike in performRequest, nothing here wraps an exception from renderRequest in a Result.
     */
    override fun transformRequest(params: PaymentSheet) = converter.renderRequest(params)

    override suspend fun performRequest(request: RenderRequestDto): Result<RenderDetails> =
        api.render(request).mapCatching(converter::renderDetails)

    override fun transformResponse(response: RenderDetails) = response
}
