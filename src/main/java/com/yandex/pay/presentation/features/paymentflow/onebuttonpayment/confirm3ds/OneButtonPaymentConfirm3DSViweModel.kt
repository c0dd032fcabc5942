/*
 * Runs the 3DS confirmation step of the one-button payment by watching the payment interactor's
 * transaction state. An MVI store holds the screen state, which starts with fixed confirm-payment
 * texts and an Initial UI state. A 3DS challenge state switches the UI to Open3DS with the
 * challenge URL and headers, and the screen gets its web view facade from this class. Error and
 * success states only send metrica events, and back press ends the payment and navigates away.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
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
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class OneButtonPaymentConfirm3DSViweModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val paymentInteractor: PaymentInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    val router: FullscreenRouter,
    internal val metrica: Metrica,
    private val finishHandler: FinishPaymentHandler,
) : ViewModel(),
    StoreHost<State, Confirm3DsSideEffect>,
    Confrim3DSViewModelFacade {

    /**
     * The title stays null and the texts never change, so only uiState moves, from Initial to
     * Open3DS.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            Description(
                header = R.string.ypay_confirm_payment_label,
                title = null,
                description = R.string.ypay_confirm_payment_step_2
            ),
            uiState = Confirm3DsUiState.Initial
        ),
        storeConfig = storeConfig
    )

    init {
        // Collection starts as soon as the view model is built, before the screen calls anything,
        // so no transaction state has to wait for the UI.
        observeConfirm3DSProcessor()
        metrica.send(EventContinuesAddCardFlow.Payment3ds)
    }

    /**
     * The finish handler runs before the router leaves the screen, and the cancel event is sent
     * last.
     */
    override fun onBackPressed() {
        finishHandler.finish()
        router.goBack()
        metrica.send(EventContinuesAddCardFlow.Payment3dsCancel)
    }

    override suspend fun provideWebViewFacade(): WebViewFacade {
        // The facade is requested from the provider on every call and is not kept here.
        return webViewFacadeProvider.provideWebViewFacade()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentConfirm3DSViweModel>

    /**
     * collect suspends inside the store intent for as long as the flow emits, so every transaction
     * state passes through this when. Authorized, Fingerprinting, Initial and NotStarted leave the
     * state untouched.
     */
    private fun observeConfirm3DSProcessor() = intent {
        paymentInteractor.transactionState().collect { state ->
            when (state) {
                is TransactionState.ThreeDSChallenge ->
                    reducer {
                        // copy keeps the description, and a later challenge replaces the earlier
                        // URL and headers.
                        this.state.copy(
                            uiState = Confirm3DsUiState.Open3DS(
                                challengeUrl = state.challengeUrl,
                                headers = state.headers
                            ),
                        )
                    }
                is TransactionState.Authorized -> Unit
                is TransactionState.Error -> metrica.send(EventContinuesAddCardFlow.Payment3dsError)
                // Re-emits the current state unchanged
                is TransactionState.Loading -> reducer { this.state }
                is TransactionState.Fingerprinting,
                is TransactionState.Initial,
                is TransactionState.NotStarted -> Unit
                is TransactionState.Success -> {
                    // Success only reports the event and does not change state or navigate.
                    metrica.send(EventContinuesAddCardFlow.Payment3dsSuccess)
                }
            }
        }
    }
}
