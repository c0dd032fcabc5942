/*
 * Drives the onboarding screen shown before login. It records Shown, Cancelled and Success
 * metrics, and starts authorization when asked. From construction it listens to the auth feature's
 * events, and a saved token completes the login through AuthSuccessLoginProcessor. Back navigation
 * finishes the payment flow, while closing the sheet or cancelling authorization only records a
 * cancellation.
 */
package com.yandex.pay.presentation.features.onboarding

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.metrica.events.EventUnauthorizedOnboarding
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * savedStateHandle is supplied at creation time through Factory; every other parameter comes from
 * the Dagger graph.
 */
internal class LoginOnBoardingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val authFeature: AuthFeature,
    val metrica: Metrica,
    private val authSuccessLoginProcessor: AuthSuccessLoginProcessor,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseViewModel<LoginOnBoardingUiState, LoginOnBoardingSideEffect>(
    LoginOnBoardingUiState.Initial,
    storeConfig,
    router
) {

    /**
     * Collection starts at construction, so it is already active before onStartLogin can start
     * authorization.
     */
    init {
        initViewModel()
    }

    /**
     * The payment flow is finished first, and then Cancelled is recorded.
     */
    override fun onBackPressed() {
        finishPaymentHandler.finish()
        metrica.send(EventUnauthorizedOnboarding.Cancelled)
    }

    fun onScreenShow() {
        metrica.send(EventUnauthorizedOnboarding.Shown)
    }

    fun onStartLogin() {
        authFeature.startAuth()
    }

    fun onCloseBottomSheet() {
        metrica.send(EventUnauthorizedOnboarding.Cancelled)
    }

    private fun initViewModel() {
        collectAuthEvents()
    }

    private fun collectAuthEvents() = intent {
        // collect suspends inside the intent block and handles each event in the order it arrives.
        authFeature.authEvents.collect { event ->
            when (event) {
                is AuthFeatureEvent.SavedToken -> this@LoginOnBoardingViewModel.processSuccessAuth()
                is AuthFeatureEvent.ClearedToken -> Unit
                is AuthFeatureEvent.GotUid -> Unit
                is AuthFeatureEvent.AuthCancelled -> metrica.send(EventUnauthorizedOnboarding.Cancelled)
            }
        }
    }

    /**
     * Called from the collector when a SavedToken event arrives. The success processor runs before
     * the Success metric is sent.
     */
    internal fun processSuccessAuth() {
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(EventUnauthorizedOnboarding.Success)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<LoginOnBoardingViewModel>

    companion object {
        const val START_OPTIONS_HANDLE_KEY = "start_options"
    }
}
