package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import java.util.Currency
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PaymentReducersTest {

    private val config = object : StoreConfig {
        override val intentContext: CoroutineContext = Dispatchers.Unconfined
    }

    /** The sheet while a payment runs: the pay button loads and the hidden iframe is open. */
    private val paying = PaymentUiState().let {
        it.copy(
            webViewState = WebViewState.LoadHiddenIframe("http://127.0.0.1/fp", "Session_id=x"),
            bottomBarState = it.bottomBarState.copy(
                buttonState = PayButtonState.LOADING,
                buttonClickText = PayButtonText.IN_PAYMENT,
            ),
        )
    }

    private fun run(from: PaymentUiState, block: suspend IntentContext<PaymentUiState, PaymentSideEffect>.() -> Unit) =
        runBlocking {
            val store = Store<PaymentUiState, PaymentSideEffect>(from, CoroutineScope(Dispatchers.Unconfined), config)
            store.intent(block).join()
            store.state.value
        }

    @Test
    fun lostNetworkTurnsTheBarOfflineAndRegainedTurnsItBack() {
        val offline = LostNetworkReducer(StateContext(paying))
        assertEquals(paying.copy(bottomBarState = paying.bottomBarState.copy(hasConnections = false)), offline)

        assertEquals(paying, AvailableNetworkReducer(StateContext(offline)))
    }

    @Test
    fun aNetworkErrorOfTheTransactionHidesTheWebViewAndEnablesPayingAgain() {
        val after = run(paying) { reduceTransactionError(TransactionError.ErrorNetworkConnection(Exception("offline"))) }
        assertSame(WebViewState.Hide, after.webViewState)
        assertEquals(PayButtonState.ENABLED, after.bottomBarState.buttonState)
        assertEquals(PayButtonText.IN_PAYMENT, after.bottomBarState.buttonClickText)

        // A declined payment goes to the result screen; the sheet stays as it is.
        val declined = TransactionError.ErrorReasonCode(
            Exception("declined"),
            TransactionError.ErrorReasonCode.Code.NOT_ENOUGH_FUNDS,
        )
        assertEquals(paying, run(paying) { reduceTransactionError(declined) })
    }

    @Test
    fun aThreeDsChallengeHidesTheIframeAndLabelsTheButtonBySplit() {
        val card = run(paying) { reduceThreeDSChallenge() }
        assertSame(WebViewState.Hide, card.webViewState)
        assertEquals(PayButtonState.ENABLED, card.bottomBarState.buttonState)
        assertEquals(PayButtonText.PAY, card.bottomBarState.buttonClickText)

        val split = SplitViewState(Currency.getInstance("RUB"), PlansState(null, emptyList()), isEnabled = true)
        val withSplit = paying.copy(contentState = paying.contentState.copy(splitViewState = split))
        assertEquals(PayButtonText.CHECKOUT, run(withSplit) { reduceThreeDSChallenge() }.bottomBarState.buttonClickText)
    }
}
