/*
 * Wraps the supplied BackendUseCase, which takes OrderParams and yields OrderDetails, in a
 * BackendMediatorUseCase with the same input and output types, adding no logic.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class CreateOrderUseCase(
    backendUseCase: BackendUseCase<OrderParams, *, *, OrderDetails>,
) : BackendMediatorUseCase<OrderParams, OrderDetails>(backendUseCase = backendUseCase)
