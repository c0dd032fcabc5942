/*
 * Feeds split upgrade statuses from a flow into the payment UI state, updating the split view's
 * isUpgraded flag through the intent context's reducer on each emission.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

import kotlinx.coroutines.flow.FlowCollector

internal class UserUpgradeStatusCollector(
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>
) : FlowCollector<SplitUpgradeStatus?> {
    override suspend fun emit(value: SplitUpgradeStatus?) {
        // Only UPGRADED counts, so null or any other status sets false. With no split view, the
        // state keeps null and no flag is set.
        val isUpgraded = value == SplitUpgradeStatus.UPGRADED

        intentContext.reducer {
            state.copy(
                contentState = state.contentState.copy(
                    splitViewState = state.contentState.splitViewState?.copy(isUpgraded = isUpgraded)
                )
            )
        }
    }
}
