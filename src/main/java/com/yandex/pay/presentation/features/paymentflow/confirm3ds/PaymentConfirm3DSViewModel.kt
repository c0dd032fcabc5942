/*
 * Drives the 3-D Secure confirmation screen of the payment flow through an MVI store whose state
 * holds a description and a UI state. Collecting the payment interactor's transaction states
 * starts as soon as the view model is created. Only a ThreeDSChallenge state changes the store,
 * replacing the UI state with the data needed to open the challenge page. A back press hands
 * control to the finish handler, and the web view facade comes from the injected provider.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.strings.R
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class PaymentConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val paymentInteractor: PaymentInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: FullscreenRouter,

    private val finishHandler: FinishPaymentHandler,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The screen starts with the confirm-payment label, two null description fields and the
     * Initial UI state, which it keeps until a challenge arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                R.string.ypay_confirm_payment_label,
                null,
                null,
            ),
            uiState = Confirm3DsUiState.Initial,
        ),
        storeConfig = storeConfig
    )

    init {
        observeConfirm3DSProcessor()
    }

    /**
     * A back press does not pop navigation here; it ends the payment through the finish handler.
     */
    override fun onBackPressed() {
        finishHandler.finish()
    }

    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * Every state except ThreeDSChallenge maps to Unit, so Success, Error or Loading leave the
     * screen showing its last UI state.
     */
    private fun observeConfirm3DSProcessor() = intent {
        paymentInteractor.transactionState()
            .collect { transactionState ->
                when (transactionState) {
                    is TransactionState.Authorized,
                    is TransactionState.Error,
                    is TransactionState.Fingerprinting,
                    is TransactionState.Initial,
                    is TransactionState.NotStarted,
                    is TransactionState.Success,
                    is TransactionState.Loading -> Unit

                    is TransactionState.ThreeDSChallenge -> reducer {
                        // copy keeps the description and swaps only the UI state. A second
                        // challenge overwrites the first with its own URL, headers, cookies and
                        // JavaScript interfaces.
                        state.copy(
                            uiState = Confirm3DsUiState.Open3DS(
                                transactionState.challengeUrl,
                                transactionState.headers,
                                transactionState.cookies,
                                transactionState.postMessageJavascriptInterfaces,
                            )
                        )
                    }
                }
            }
    }

    /**
     * This factory takes no arguments. PaymentComponent exposes it, and the fragment creates the
     * view model through it.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentConfirm3DSViewModel>
}
