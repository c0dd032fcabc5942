/*
 * Exposes the cart repository's state as a flow for the cart screen and drops the null it starts
 * with. A collector therefore gets nothing until a cart is stored, and then each stored cart after
 * that. The io dispatcher goes to the base use case.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The priced cart of the current payment, once the backend has priced it. */
internal class GetCartInfoFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cartInfoRepository: CartInfoRepository,
) : FlowUseCase<Unit, CartDetails>(dispatchers.io) {

    override fun run(params: Unit): Flow<CartDetails> = cartInfoRepository.stateFlow.filterNotNull()
}
