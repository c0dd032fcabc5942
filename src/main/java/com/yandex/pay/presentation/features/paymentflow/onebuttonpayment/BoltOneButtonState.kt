package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentStep
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.SideEffect
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.State
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.flow.FlowCollector

/** The one-button payment's state: the shared screen, and the hidden page of the bank's fingerprinting. */
internal data class BoltOneButtonState(
    override val oneButtonScreenState: OneButtonScreenState = OneButtonScreenState(),
    val webViewState: WebViewState = WebViewState.Hide,
) : State

/** The order's sum for the pay button, from the details of the default payment method; the button is ready then. */
internal class InitViewModelCollector(
    private val viewModel: OneButtonPaymentViewModel,
) : FlowCollector<PaymentDetailsResponse> {

    override suspend fun emit(value: PaymentDetailsResponse) {
        // Without details the button keeps loading.
        if (value is PaymentDetailsResponse.Success) {
            val cartDetails = value.paymentDetails.cartDetails
            viewModel._paymentStateFlow.value =
                PaymentState.PaymentInfo(PaymentStep.Normal, cartDetails.cart.total, cartDetails.currencyCode)
        }
    }
}

/** Hands each state of the payment to the view model, in the intent that follows it. */
internal class TransactionStateCollector(
    private val viewModel: OneButtonPaymentViewModel,
    private val context: IntentContext<BoltOneButtonState, SideEffect>,
) : FlowCollector<TransactionState> {

    override suspend fun emit(value: TransactionState) = viewModel.consumeTransactionState(context, value)
}

/** Loads the bank's fingerprinting page in the hidden web view, signed in with [cookie]. */
internal fun fingerprintReducer(url: String, cookie: Cookie): StateContext<BoltOneButtonState>.() -> BoltOneButtonState =
    { state.copy(webViewState = WebViewState.LoadHiddenIframe(url, cookie.value)) }

/** The payment failed: the pay button stays off. */
internal fun errorReducer(viewModel: OneButtonPaymentViewModel): StateContext<BoltOneButtonState>.() -> BoltOneButtonState = {
    when (val paymentState = state.oneButtonScreenState.paymentState) {
        is PaymentState.PaymentInfo -> viewModel.reduceState(
            state,
            state.oneButtonScreenState.copy(paymentState = paymentState.copy(paymentStep = PaymentStep.Error)),
        )
        PaymentState.Loading -> state
    }
}
