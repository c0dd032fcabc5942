/*
 * Handles a tap on one split plan. When the content has a split view, it picks the legal text for
 * the current payment method, then builds one new state that selects the plan's constructor, turns
 * split on, sets the pay button text and hides the Plus row. After that it sends metrics based on
 * the new state. When splitViewState is null, the incoming state comes back untouched and no
 * metrics are sent.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Reducer for a tap on a split plan. It selects that plan, forces split on, hides the Plus points
 * row and reports metrics.
 */
internal class OnSplitClickReducer(
    private val model: PaymentViewModel,
    private val plan: SplitPlan,
    private val payButtonText: BottomBarState.PayButtonText,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val splitViewState = stateContext.state.contentState.splitViewState
        var state = stateContext.state
        if (splitViewState != null) {
            // Card, PlusCard and NewCard all ask the split view for the legal text of the tapped
            // plan's constructor id. Sbp gets the Sbp type whichever plan was tapped.
            val fullLegalTextType = when (val selectedPaymentMethod = stateContext.state.contentState.selectedPaymentMethod) {
                is SelectedPaymentMethod.Card,
                SelectedPaymentMethod.PlusCard -> with(model) { splitViewState.getLegalTextTypeForSplitPlanByConstructorId(plan.constructorId) }
                // This NewCard branch makes the same call as the Card and PlusCard branch above.
                SelectedPaymentMethod.NewCard -> with(model) { splitViewState.getLegalTextTypeForSplitPlanByConstructorId(plan.constructorId) }
                is SelectedPaymentMethod.Sbp -> BottomBarState.LegalTextType.Sbp
            }

            // The old flag must be read here, before state is rebuilt with isEnabled = true.
            // Comparing it afterwards keeps a tap on another plan, while split is already on, from
            // sending a second toggle event.
            val isSplitEnabledBefore = splitViewState.isEnabled
            state = stateContext.state.copy(
                bottomBarState = stateContext.state.bottomBarState.copy(
                    legalTextType = fullLegalTextType,
                    buttonClickText = payButtonText,
                    isPlusViewVisible = false,
                ),
                contentState = stateContext.state.contentState
                    .copy(
                        splitViewState = splitViewState.copy(
                            plansState = splitViewState.plansState.copy(
                                selectedConstructor = plan.constructorId,
                            ),
                            isEnabled = true,
                        )
                    )
            )
            // Split toggle is reported only when this click switched it on
            if (!isSplitEnabledBefore
                && state.contentState.splitViewState?.isEnabled == true
            ) {
                // For example, if split was off and the user taps a plan, ToggleSplit(true) is
                // sent first and SelectSplitPlan follows.
                model.metrica.send(PaymentMethodSetup.ToggleSplit(true))
            }
            // The plan is read from the rebuilt state, not from the earlier splitViewState, so the
            // event reflects the plansState that now holds the tapped constructor. The lambda's
            // plan shadows the constructor field. If selectedPlan is null, no selection event is
            // sent.
            state.contentState.splitViewState?.plansState
                ?.selectedPlan
                ?.let { plan ->
                    model.metrica.send(
                        PaymentMethodSetup.SelectSplitPlan(
                            plan = with(model) { plan.toMetricaSplitPlan() },
                            selectType = PaymentMethodSetup.SelectSplitPlan.SelectType.USER_SELECTED,
                        )
                    )
                }
        }
        // When no split view exists, this is the same state object that came in.
        return state
    }
}
