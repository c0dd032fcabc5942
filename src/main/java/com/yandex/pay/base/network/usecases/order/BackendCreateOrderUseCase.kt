/*
 * Creates an order. OrderConverters.createRequest builds a CreateRequestDto from the params'
 * paymentSheet, and YPayApi.create sends it. The same converter's orderDetails then turns the
 * response into OrderDetails, which is returned as is.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Creates the order of the payment sheet on the backend. */
internal class BackendCreateOrderUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: OrderConverters,
    private val api: YPayApi,
) : BackendUseCase<OrderParams, OrderDetails, CreateRequestDto, OrderDetails>(dispatchers) {

    /**
     * Fields of OrderParams other than paymentSheet do not reach this request.
     */
    override fun transformRequest(params: OrderParams) = converter.createRequest(params.paymentSheet)

    override suspend fun performRequest(request: CreateRequestDto): Result<OrderDetails> =
        api.create(request).map(converter::orderDetails)

    override fun transformResponse(response: OrderDetails) = response
}
