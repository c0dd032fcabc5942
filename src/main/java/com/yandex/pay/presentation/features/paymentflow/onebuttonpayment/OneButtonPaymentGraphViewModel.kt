/*
 * Drives navigation for the one-button payment flow. startPayment() collects the interactor's
 * payment flow in viewModelScope and drops consecutive states that compare equal. It maps each
 * remaining state to a fullscreen route: Error and Success open the result screen, Loading and
 * ThreeDSChallenge open the 3DS screen, and the other states do nothing. Each new call cancels the
 * previous collection first.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.navigation.screen.PayOneButtonPaymentScreens
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class OneButtonPaymentGraphViewModel @AssistedInject constructor(
    private val router: FullscreenRouter,
    private val paymentInteractor: PaymentInteractor,
) : ViewModel() {

    /**
     * This is null until the first startPayment() call; it is kept so that a later call can stop
     * the earlier flow.
     */
    private var lastPaymentJob: Job? = null

    /**
     * This is a private overload that maps one state to a navigation action. The public
     * startPayment() calls it for each collected value.
     */
    private fun startPayment(transactionState: TransactionState) = when (transactionState) {

        is TransactionState.Authorized,
        is TransactionState.NotStarted,
        is TransactionState.Initial,
        is TransactionState.Fingerprinting -> Unit

        is TransactionState.Error -> router.navToLocal(PayOneButtonPaymentScreens.ResultScreen.screenKey)
        is TransactionState.Success -> router.navToLocal(PayOneButtonPaymentScreens.ResultScreen.screenKey)
        is TransactionState.Loading, is TransactionState.ThreeDSChallenge -> router.navToLocal(
            PayOneButtonPaymentScreens.Payment3DSScreen.screenKey)
    }

    fun startPayment() {
        // Cancelling first keeps two payment flows from both driving the router at the same time.
        lastPaymentJob?.cancel()
        lastPaymentJob = viewModelScope.launch {
            paymentInteractor.processPayment()
                .distinctUntilChanged()
                .collect {
                    startPayment(it)
                }
        }
    }

    /**
     * The factory takes no arguments, because both dependencies are injected.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentGraphViewModel>
}
