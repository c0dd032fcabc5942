/*
 * Wraps a BackendUseCase that turns a PaymentSheet into RenderDetails in a BackendMediatorUseCase
 * of matching types; the class itself adds no behaviour.
 */
package com.yandex.pay.base.core.usecases.network.render

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class GetRenderDetailsUseCase(
    backendUseCase: BackendUseCase<PaymentSheet, *, *, RenderDetails>,
) : BackendMediatorUseCase<PaymentSheet, RenderDetails>(backendUseCase = backendUseCase)
