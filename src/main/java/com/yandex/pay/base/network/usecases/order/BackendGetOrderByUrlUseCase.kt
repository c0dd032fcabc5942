/*
 * Resolves a payment URL to its order. The URL from OrderByUrlParams is wrapped in a
 * GetOrderByUrlRequestDto and sent with YPayApi.getOrderByUrl. OrderConverters.orderByUrlDetails
 * then converts the response.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The order behind a payment URL. */
internal class BackendGetOrderByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: OrderConverters,
    private val api: YPayApi,
) : BackendUseCase<OrderByUrlParams, OrderByUrlDetails, GetOrderByUrlRequestDto, OrderByUrlDetails>(dispatchers) {

    override fun transformRequest(params: OrderByUrlParams) = GetOrderByUrlRequestDto(params.url)

    override suspend fun performRequest(request: GetOrderByUrlRequestDto): Result<OrderByUrlDetails> =
        api.getOrderByUrl(request).mapCatching(converter::orderByUrlDetails)

    override fun transformResponse(response: OrderByUrlDetails) = response
}
