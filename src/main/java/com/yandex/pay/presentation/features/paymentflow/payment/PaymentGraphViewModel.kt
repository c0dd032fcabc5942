/*
 * Runs a payment at the navigation-graph level. Each start call collects the PaymentInteractor's
 * transaction state flow in viewModelScope and switches the local fullscreen screen to match:
 * loading, 3DS challenge, success or error. Each distinct state is also sent to a
 * PaymentProcessFunnel created for that run, tagged with the flow type and split type. On a
 * network connection error, the payment fragment is restarted through RestartPaymentHandler and
 * the interactor is reset, instead of the error screen being shown.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.EventPaymentProcess
import com.yandex.pay.base.metrica.events.EventPaymentProcess.SplitType
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.viewmodel.IViewModelFactory.IEmptyArgsViewModelFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.domain.usecases.transaction.metrics.PaymentProcessFunnel
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.navigation.screen.PayPaymentScreens
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class PaymentGraphViewModel @AssistedInject constructor(
    private val router: FullscreenRouter,
    private val paymentInteractor: PaymentInteractor,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val metrica: Metrica,
) : ViewModel() {

    /**
     * Fixed at construction. It is URL_FLOW only when the injected interactor is a
     * PaymentInteractorUrlFlow, and CART_FLOW for any other implementation.
     */
    private val paymentFlow =
        if (paymentInteractor is PaymentInteractorUrlFlow) EventPaymentProcess.PaymentType.URL_FLOW
        else EventPaymentProcess.PaymentType.CART_FLOW

    internal fun startPayment() {
        paymentProcess(splitPlan = null)
    }

    internal fun startSplitPayment(splitPlan: SplitPlan) {
        paymentProcess(splitPlan)
    }

    /**
     * Each call creates a new funnel and launches a new collection. The collection is cancelled
     * together with viewModelScope when the view model is cleared.
     */
    private fun paymentProcess(splitPlan: SplitPlan?) {
        val paymentProcessFunnel = PaymentProcessFunnel(
            metrica = metrica,
            paymentType = paymentFlow,
            splitType = getSplitType(splitPlan),
        )

        viewModelScope.launch {
            // distinctUntilChanged drops a state equal to the one just before it, so a repeated
            // state is neither reported to the funnel nor navigated to twice.
            paymentInteractor.processPayment(
                splitPlan = splitPlan
            ).distinctUntilChanged().collect {
                // The funnel gets every distinct state before navigation, including the states
                // that change no screen.
                paymentProcessFunnel.send(it)
                when (it) {
                    is TransactionState.NotStarted,
                    is TransactionState.Initial,
                    is TransactionState.Authorized,
                    is TransactionState.Fingerprinting -> {
                        // These states do not require UI update. Nothing to do.
                    }

                    is TransactionState.Loading -> {
                        // Switch to LoadingScreen
                        router.navToLocal(PayPaymentScreens.LoadingScreen.screenKey)
                    }

                    is TransactionState.ThreeDSChallenge -> {
                        // Switch to Payment3DSScreen
                        router.navToLocal(PayPaymentScreens.Payment3DSScreen.screenKey)
                    }

                    is TransactionState.Error -> {
                        // Restart on network error, otherwise switch to ErrorScreen
                        transactionError(it.exception)
                    }

                    is TransactionState.Success -> {
                        // Switch to SuccessScreen
                        router.navToLocal(PayPaymentScreens.SuccessScreen.screenKey)
                    }
                }
            }
        }
    }

    private suspend fun transactionError(exception: TransactionError) {
        // For example, ErrorNetworkConnection restarts ypay_paymentfragment and then resets the
        // interactor. Any other TransactionError navigates to ErrorScreen.
        if (exception is TransactionError.ErrorNetworkConnection) {
            restartPaymentHandler.restart(R.id.ypay_paymentfragment)
            paymentInteractor.reset()
        } else {
            router.navToLocal(PayPaymentScreens.ErrorScreen.screenKey)
        }
    }

    /**
     * For example, a null plan gives NO_SPLIT, a plan with isUpgradeRequired true gives
     * UPGRADED_SPLIT, and any other plan gives BNPL_SPLIT.
     */
    private fun getSplitType(splitPlan: SplitPlan?): SplitType = when {
        splitPlan == null -> SplitType.NO_SPLIT
        splitPlan.isUpgradeRequired -> SplitType.UPGRADED_SPLIT
        else -> SplitType.BNPL_SPLIT
    }

    /**
     * Assisted factory with no assisted arguments. Dagger generates its create method, which
     * supplies all four constructor dependencies from the graph.
     */
    @AssistedFactory
    interface Factory : IEmptyArgsViewModelFactory<PaymentGraphViewModel>
}
