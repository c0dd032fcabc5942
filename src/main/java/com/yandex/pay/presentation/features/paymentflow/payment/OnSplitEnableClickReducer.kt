/*
 * Sets split on or off to the value given at construction. It updates the legal text, the pay
 * button text, the Plus row visibility and the split view's isEnabled in one copy, then reports
 * metrics. When there is no split view, the state is returned unchanged and nothing is sent.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * isEnabled is the target value, not a toggle. Passing the value the split view already has still
 * rewrites the bottom bar and sends the metrics again.
 */
internal class OnSplitEnableClickReducer(
    private val isEnabled: Boolean,
    private val model: PaymentViewModel,
    private val payButtonText: BottomBarState.PayButtonText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val splitViewState = stateContext.state.contentState.splitViewState
        var state = stateContext.state
        if (splitViewState != null) {
            // Branch order matters. Sbp is checked first, so it wins even when enabling.
            // Otherwise, enabling uses the selected plan's legal text and disabling falls back to
            // Card.
            val fullLegalTextType = when {
                stateContext.state.contentState.selectedPaymentMethod is SelectedPaymentMethod.Sbp -> {
                    BottomBarState.LegalTextType.Sbp
                }
                isEnabled -> {
                    with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                }
                else -> {
                    BottomBarState.LegalTextType.Card
                }
            }
            // The Plus points row shows exactly when split is being turned off.
            state = stateContext.state.copy(
                bottomBarState = stateContext.state.bottomBarState.copy(
                    legalTextType = fullLegalTextType,
                    buttonClickText = payButtonText,
                    isPlusViewVisible = !isEnabled,
                ),
                contentState = stateContext.state.contentState
                    .copy(
                        splitViewState = splitViewState.copy(isEnabled = isEnabled)
                    )
            )
            // Sent on every call with a split view, even when the flag does not change, unlike the
            // tap on a plan, which reports only an off-to-on switch.
            model.metrica.send(PaymentMethodSetup.ToggleSplit(isEnabled))
            if (isEnabled) {
                // Reading from the old splitViewState is enough, because only isEnabled was
                // changed, not plansState. The plan is tagged DEFAULT rather than USER_SELECTED
                // because enabling keeps whatever plan was already selected.
                splitViewState.plansState.selectedPlan?.let { plan ->
                    model.metrica.send(
                        PaymentMethodSetup.SelectSplitPlan(
                            plan = with(model) { plan.toMetricaSplitPlan() },
                            selectType = PaymentMethodSetup.SelectSplitPlan.SelectType.DEFAULT,
                        )
                    )
                }
            }
        }
        // When no split view exists, this is the original state object.
        return state
    }
}
