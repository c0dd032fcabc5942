/*
 * Binds a session. transformRequest pairs the checkout order id's string value with a
 * SessionBindingRequestDto holding the name of the payment method type. performRequest passes the
 * two halves as separate arguments to YPayApi.sessionBinding and keeps only success or failure.
 */
package com.yandex.pay.base.network.usecases.sessionbinding

import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Binds the order to this payment session (the session's id goes in the request header) and its method. */
internal class BackendSessionBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<SessionBindingParams, Unit, Pair<String, SessionBindingRequestDto>, Unit>(dispatchers) {

    override fun transformRequest(params: SessionBindingParams) =
        params.checkoutOrderId.value to SessionBindingRequestDto(paymentMethodType = params.paymentMethodType.name)

    override suspend fun performRequest(request: Pair<String, SessionBindingRequestDto>): Result<Unit> =
        api.sessionBinding(request.first, request.second).map { }

    override fun transformResponse(response: Unit) = response
}
