/*
 * Feeds user details from a flow into the payment UI state, turning each emitted value into a
 * UserState set through the intent context's reducer.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailsCollector(
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>
) : FlowCollector<UserDetails?> {
    override suspend fun emit(value: UserDetails?) {
        intentContext.reducer {
            // A null value gives an empty name and null avatar, replacing the previous user rather
            // than keeping it.
            state.copy(
                UserState(
                    (value?.name).orEmpty(),
                    value?.avatar
                )
            )
        }
    }
}
