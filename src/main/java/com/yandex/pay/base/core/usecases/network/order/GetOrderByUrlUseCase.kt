/*
 * Looks up OrderByUrlDetails for OrderByUrlParams through a backend use case; GetOrderByUrlUseCase
 * adds nothing to the BackendMediatorUseCase base it passes that use case to.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class GetOrderByUrlUseCase(
    backendUseCase: BackendUseCase<OrderByUrlParams, *, *, OrderByUrlDetails>,
) : BackendMediatorUseCase<OrderByUrlParams, OrderByUrlDetails>(backendUseCase = backendUseCase)
