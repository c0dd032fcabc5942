/*
 * Turns each payment details response into payment screen state and analytics events. For a
 * successful response it builds the order summary, the Plus points state and the split state,
 * picks the pay button text, and then applies one reducer that updates the bottom bar and content
 * state together. The split view state is computed from the store state read before that reducer
 * runs. Inside the reducer, the previous split view state is compared with the new one to decide
 * whether to report split plans. Error responses go to the view model's error reduction, and other
 * response types are ignored.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Collects payment details responses and reduces them into the payment screen state.
 */
internal class PaymentDetailsCollector(
    private val viewModel: PaymentViewModel,
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>,
) : FlowCollector<PaymentDetailsResponse> {
    /**
     * Called once for each collected response. It can suspend while it waits for the first split
     * upgrade status.
     */
    override suspend fun emit(value: PaymentDetailsResponse) {
        when (value) {
            is PaymentDetailsResponse.Success -> {
                val paymentDetails = value.paymentDetails
                val cartDetails = paymentDetails.cartDetails
                val splitDetails = paymentDetails.paymentFlowsDetails.split
                val isSplitAvailable = splitDetails is PaymentFlowDetails.Split.Available
                val cardFlowDetails = paymentDetails.paymentFlowsDetails.card
                val sbpFlowDetails = paymentDetails.paymentFlowsDetails.sbp

                // A default SBP token is unselected, with false passed, when this response says
                // the SBP flow is unavailable. This happens before any state is reduced.
                if (paymentDetails.defaultPaymentMethod is UserSbpToken && !sbpFlowDetails) {
                    with(viewModel) { intentContext.unselectSbpPaymentMethod(false) }
                }

                // PayFormReady is sent on every successful response, including repeated ones,
                // before the screen state changes.
                viewModel.metrica.send(PayEvent.PayFormReady(cardFlowDetails, isSplitAvailable))

                val summaryState = SummaryState(
                    merchantName = paymentDetails.merchantData.name.value,
                    orderSum = cartDetails.cart.total,
                    currencyCode = cartDetails.currencyCode,
                    isEnabled = cartDetails.cart.total.isNotEmpty(),
                    countItems = paymentDetails.cartDetails.cart.items.sumOf {
                        // A quantity that does not parse as an Int counts as one item. For
                        // example, counts "2", "x" and "3" give 2 + 1 + 3 = 6.
                        it.quantity.count.toIntOrNull() ?: 1
                    },
                )

                // Each cashback case maps to a Plus points state. BigDecimal.toInt drops any
                // fraction, so 12.7 points become 12.
                val plusPointsState = paymentDetails.cashback.getOn(
                    ifNotAvailable = { PlusPointsState.NoPoints },
                    ifLimitReached = { PlusPointsState.PlusPointLimitReached },
                    ifAlmostLimit = { left -> PlusPointsState.AlmostLimit(left.toBigDecimal().toInt()) },
                    ifPointsAvailable = { available -> PlusPointsState.PlusPoints(available.toBigDecimal().toInt()) },
                )

                // Only NoPhone and NoScoring produce the unavailable-split block. Disabled and
                // Available both leave it null.
                val splitUnavailableContentState = when (splitDetails) {
                    is PaymentFlowDetails.Split.Disabled -> null
                    is PaymentFlowDetails.Split.NoPhone,
                    is PaymentFlowDetails.Split.NoScoring -> {
                        PaymentContentState.UnavailableSplit(R.string.ypay_split_unavailable_subtitle)
                    }
                    is PaymentFlowDetails.Split.Available -> null
                }
                val isSplitUnavailable = splitUnavailableContentState != null
                if (isSplitUnavailable) {
                    // SplitUnavailable is sent only for the NoPhone and NoScoring cases, because
                    // the other cases produce null above.
                    viewModel.metrica.send(PayEvent.SplitUnavailable)
                }

                // The status is null when there is no bank SDK feature or when the flow completes
                // without emitting. In either case the user counts as not upgraded.
                val status = viewModel.bankSdkFeature?.splitUpgradeStatusFlow?.firstOrNull()
                val isPayAppUpgraded = status == SplitUpgradeStatus.UPGRADED
                val splitViewState = with(viewModel) {
                    // Reads the store's current state outside the reducer. The result may be null,
                    // and every later use checks for that.
                    viewModel.store.stateFlow.value.mutateSplitState(
                        paymentFlowDetails = paymentDetails.paymentFlowsDetails,
                        paymentCurrencyCode = summaryState.currencyCode,
                        isUserUpgraded = isPayAppUpgraded,
                    )
                }

                val isSplitEnabled = splitViewState?.isEnabled == true
                // The new-card and Plus-card choices come from the view model's current selection,
                // not from the reducer state.
                val isNewCardSelected = viewModel.currentSelectedPaymentMethod == SelectedPaymentMethod.NewCard
                val selectedPlan = splitViewState?.plansState?.selectedPlan
                val isPlusCardSelected = viewModel.currentSelectedPaymentMethod == SelectedPaymentMethod.PlusCard
                // A null split view state yields false. The value is passed to the button text as
                // isUserUpgraded.
                val isUpgradeRequired = splitViewState?.isUpgraded == true

                val payButtonText = viewModel.getPayButtonText(
                    isSplitEnabled = isSplitEnabled,
                    isNewCardChosen = isNewCardSelected,
                    splitPlanChosen = selectedPlan,
                    isPlusCardChosen = isPlusCardSelected,
                    isUserUpgraded = isUpgradeRequired,
                )

                intentContext.reducer {
                    // Split plans are reported only when the split view first appears, meaning the
                    // previous state had none and this response produced one. Later responses do
                    // not repeat the event.
                    if (state.contentState.splitViewState == null && splitViewState != null) {
                        viewModel.metrica.send(
                            PaymentMethodSetup.SplitPlans(
                                splitViewState.plansState.allPlans.map { with(viewModel) { it.toMetricaSplitPlan() } },
                            )
                        )
                    }
                    // Sent on every success. The first flag is true if any plan exists, and the
                    // second is true if any plan does not require a first payment. Both flags are
                    // false when the split view state is null.
                    viewModel.metrica.send(
                        PaymentMethodSetup.AvailableSplit(
                            splitViewState?.plansState?.allPlans?.isNotEmpty() == true,
                            splitViewState?.plansState?.allPlans?.any { !it.isFirstPayRequired } == true,
                        )
                    )

                    // The Plus points row shows whenever the split view state is missing or disabled. The
                    // SBP tokens' enabled flag follows the SBP flow flag of this response.
                    state.copy(
                        bottomBarState = state.bottomBarState.copy(
                            legalTextType = when {
                                // Legal text priority: an enabled split comes first, then SBP,
                                // then card. For example, an enabled split whose selected plan
                                // requires an upgrade gets CreditSplit, and an enabled split with
                                // no selected plan gets DefaultSplit.
                                splitViewState?.isEnabled == true -> {
                                    when (val plan = splitViewState.plansState.selectedPlan) {
                                        null -> LegalTextType.DefaultSplit
                                        else -> when (plan.isUpgradeRequired) {
                                            true -> LegalTextType.CreditSplit(viewModel.creditSplitLegalText)
                                            else -> LegalTextType.DefaultSplit
                                        }
                                    }
                                }
                                // This branch checks the selection stored in the reducer state,
                                // not the view model's current selection used for the button text.
                                state.contentState.selectedPaymentMethod is SelectedPaymentMethod.Sbp -> {
                                    LegalTextType.Sbp
                                }
                                else -> LegalTextType.Card
                            },
                            buttonState = state.bottomBarState.buttonState.let {
                                // A disabled button becomes enabled once details arrive. Any other
                                // button state is kept unchanged.
                                if (it == PayButtonState.DISABLED) PayButtonState.ENABLED else it
                            },
                            buttonClickText = payButtonText,
                            plusPointsState = with(viewModel) { plusPointsState.toPlusStateView() },
                            isPlusViewVisible = splitViewState == null || !splitViewState.isEnabled,
                        ),
                        contentState = state.contentState.copy(
                            stateView = PaymentContentState.StateView.CONTENT,
                            unavailableSplit = splitUnavailableContentState,
                            splitViewState = splitViewState,
                            sbpTokensState = state.contentState.sbpTokensState.copy(isSpbEnabled = sbpFlowDetails),
                            summaryState = with(viewModel) { summaryState.toSummaryItemStateView() },
                        ),
                    )
                }
            }
            is PaymentDetailsResponse.Error -> viewModel.reduceError(value.throwable)
            else -> Unit
        }
    }
}
