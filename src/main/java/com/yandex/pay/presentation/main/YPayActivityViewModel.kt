/*
 * View model for the payment activity. It opens a form session when created and closes it in
 * onCleared, including the form id, the bolt type, orientation tracking and the start/close
 * metrica events. The activity drives it from its lifecycle: it attaches the navigator on resume,
 * removes it on pause, and initializes the NFC and optional bank SDK features. It also chooses the
 * first navigation graph from the pay flow and the authorization state.
 */
package com.yandex.pay.presentation.main

import android.content.res.Configuration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataObserver
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.bolt.R
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.nfc.api.NfcFeature

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class YPayActivityViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val payFlow: PayFlow,
    private val boltTypeHolder: BoltTypeHolder,
    private val formIdHolder: FormIdHolder,
    private val metrica: Metrica,
    private val perfomanceMetricsLogger: IPerfomanceLogger,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    router: FullscreenRouter,
    val snackbarDataObserver: SnackbarDataObserver,
    private val navigatorHolder: NavigatorHolder<FullscreenNavigator>,
    private val authFacade: IAuthFacade,
    private val updateCardsInitiator: UpdateCardsInitiator,
) : BaseViewModel<YPayActivityState, Nothing>(
    YPayActivityState(),
    storeConfig,
    router,
) {

    // NFC feature is mandatory, bank SDK feature is optional
    private val nfcFeature: NfcFeature =
        featuresFactoriesHolder.getFeatures()[NfcFeature::class.java]?.create() as NfcFeature
    /**
     * Unlike the plain cast above, which throws when the NFC feature is absent, as? yields null
     * when the bank SDK feature is missing or of another type, so every use below goes through a
     * safe call.
     */
    private val bankSdkFeature: BankSdkFeature? =
        featuresFactoriesHolder.getFeatures()[BankSdkFeature::class.java]?.create() as? BankSdkFeature

    /**
     * Tracking started here is stopped in onCleared, so it spans exactly this view model's
     * lifetime.
     */
    init {
        perfomanceMetricsLogger.startOrientationTracking()
        initViewModel()
    }

    /**
     * Reverses initViewModel: it ends the form, clears the saved type, stops tracking and sends
     * the close event that matches StartPaymentForm.
     */
    override fun onCleared() {
        super.onCleared()
        formIdHolder.onFormClosed()
        boltTypeHolder.clearType()
        perfomanceMetricsLogger.stopOrientationTracking()
        metrica.send(PayEvent.ClosePaymentForm)
    }

    /**
     * The navigator is held only between resume and pause, so navigation never targets a paused
     * activity.
     */
    fun onResume(navigator: FullscreenNavigator) {
        navigatorHolder.setNavigator(navigator)
    }

    fun onPause() {
        navigatorHolder.removeNavigator()
    }

    fun initNfcFeature(lifecycle: Lifecycle) {
        nfcFeature.init(lifecycle)
    }

    /**
     * Returns null when the bank SDK feature is absent; the caller can register a non-null result
     * as a lifecycle observer.
     */
    fun createBankSdkComponent(): LifecycleEventObserver? {
        return bankSdkFeature?.createBankSdkComponent()
    }

    /**
     * Runs inside the store's intent block and does nothing when the bank SDK feature is absent.
     */
    fun initBankSdkFeature() {
        intent {
            bankSdkFeature?.init()
        }
    }

    fun updateConfiguration(newConfig: Configuration) {
        intent {
            perfomanceMetricsLogger.updateConfiguration(newConfig)
        }
    }

    /**
     * Returns a navigation graph id. For example, WEB with an authorized user gives
     * check_out_web_view_graph, WEB without authorization gives pay_authorized_graph, and NATIVE
     * gives splash_graph whatever the authorization state.
     */
    fun getStartDestination(): Int {
        return when (payFlow) {
            PayFlow.WEB -> getWebStartDestination()
            PayFlow.NATIVE -> getNativeStartDestination()
        }
    }

    /**
     * Called once from init; the bolt type is derived from the same payFlow that
     * getStartDestination uses.
     */
    private fun initViewModel() {
        formIdHolder.onFormStarted()
        boltTypeHolder.saveTypeBasedOn(payFlow)
        metrica.send(PayEvent.StartPaymentForm)
        updateCardsInitiator.triggerUpdate()
    }

    private fun getWebStartDestination(): Int {
        return when {
            authFacade.isAuthorized -> R.id.check_out_web_view_graph
            else -> R.id.pay_authorized_graph
        }
    }

    private fun getNativeStartDestination(): Int {
        return R.id.splash_graph
    }

    /**
     * Dagger generates this factory; callers pass only the SavedStateHandle, and every other
     * constructor argument comes from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<YPayActivityViewModel>
}
