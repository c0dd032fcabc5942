/*
 * Its on* methods turn screen events into analytics events and navigation. Back, manual entry and
 * a received card all leave through the router, so configureRouter must run first or reading the
 * lateinit router throws. Clearing the view model ends the controller's reader session.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.metrica.EventNfcReaderFeature
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The scanner screen: it runs a reader session while it lives and leaves once a card is read,
 * or when the user goes back or chooses to type the card in.
 */
internal class NfcScannerViewModel @AssistedInject constructor(
    private val featureRouterProvider: FeatureRouterProvider,
    private val metrica: Metrica,
    val nfcController: NfcController,
) : ViewModel() {

    private lateinit var router: Router
    /**
     * This is null until the first enable-state report. Once it is true it stays true, so
     * NfcAdapterTurnOn is sent at most once, and never when NFC was on from the start.
     */
    private var enabledAtStart: Boolean? = null

    init {
        metrica.send(EventNfcReaderFeature.NfcScannerOpened)
    }

    fun configureRouter(isBottomSheet: Boolean) {
        router = featureRouterProvider.getRouter(isBottomSheet)
    }

    fun onBackPressed() {
        metrica.send(EventNfcReaderFeature.CancelScanByNavigation)
        router.goBack()
    }

    fun onEnterManuallyRequest() {
        metrica.send(EventNfcReaderFeature.CancelScanByButton)
        router.goBack()
    }

    fun onOpenNfcSettings() {
        metrica.send(EventNfcReaderFeature.LeaveToSettings)
    }

    /**
     * For example, the reports false, false, true send NfcAdapterEnabledAtStart(false) and then
     * one NfcAdapterTurnOn. A later false followed by true sends nothing more, because the flag is
     * never reset to false.
     */
    fun onUpdateEnableState(isEnabled: Boolean) {
        val atStart = enabledAtStart
        if (atStart == null) {
            enabledAtStart = isEnabled
            metrica.send(EventNfcReaderFeature.NfcAdapterEnabledAtStart(isEnabled))
        } else if (isEnabled && !atStart) {
            enabledAtStart = true
            metrica.send(EventNfcReaderFeature.NfcAdapterTurnOn)
        }
    }

    fun onScanInProgressState() {
        metrica.send(EventNfcReaderFeature.CardDetected)
    }

    /** The card itself reaches the feature's collectors through the controller. */
    @Suppress("UNUSED_PARAMETER")
    fun onNfcCardReceived(result: NfcResult) {
        router.goBack()
    }

    override fun onCleared() {
        nfcController.stopNfcReaderSession()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NfcScannerViewModel>
}
