/*
 * Runs the one-button payment screen, keeping a BoltOneButtonState whose oneButtonScreenState is
 * swapped through reduceState. When it is created, it starts two intents. One loads the default
 * payment method with its payment details and hands them to InitViewModelCollector. The other
 * follows the transaction states from PaymentInteractor through TransactionStateCollector.
 * consumeTransactionState turns a transaction state into a Processing step, a fingerprinting
 * reducer or an error path. On the error path the error is shown, a failure result is saved, and
 * the flow finishes three seconds later.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.BaseOneButtonPaymentViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentStep
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.SideEffect
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.design.R.drawable as ICON
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R.string as STRING
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The first five constructor arguments are only passed to the base view model or to the
 * constructor's own setup. The rest are kept as fields for the intents below.
 */
internal class OneButtonPaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    variantScreensProvider: IVariantScreensProvider,
    private val metrica: Metrica,
    private val paymentResultRepository: IPaymentResultRepository,
    private val metadataRepository: IMetadataRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val authFacade: IAuthFacade,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val paymentInteractor: PaymentInteractor
) : BaseOneButtonPaymentViewModel<BoltOneButtonState>(
    storeConfig = storeConfig,
    router = router,
    initial = BoltOneButtonState(),
    variantScreensProvider = variantScreensProvider,
    getUserDetailsUseCase = getUserDetailsUseCase,
    getDefaultPaymentMethodUseCase = getDefaultPaymentMethodUseCase,
) {

    /**
     * Dagger generates this factory. It takes no assisted arguments, so every dependency comes
     * from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentViewModel>

    /**
     * Starts as Loading and keeps that value until something writes to it. Outside callers see it
     * through the read-only paymentStateFlow.
     */
    internal val _paymentStateFlow: MutableStateFlow<PaymentState> =
        MutableStateFlow(PaymentState.Loading)
    override val paymentStateFlow: StateFlow<PaymentState> = _paymentStateFlow

    /**
     * Each call launches its own intent, so loading payment details and observing transactions run
     * side by side rather than one after the other.
     */
    init {
        initViewModel()
        observePaymentState()
    }

    /**
     * The shown metric goes out once per view model, before any data is loaded. Each emitted
     * default payment method is mapped to its payment details before collection.
     */
    private fun initViewModel() = intent {
        metrica.send(EventContinuesAddCardFlow.PaymentShown)
        getDefaultPaymentMethodUseCase.execute()
            .map { getPaymentDetailsUseCase.execute(it) }
            .collect(InitViewModelCollector(this@OneButtonPaymentViewModel))
    }

    /**
     * Only the screen sub-state is replaced. All other fields of BoltOneButtonState carry over
     * through copy.
     */
    override fun reduceState(state: BoltOneButtonState, oneButtonScreenState: OneButtonScreenState): BoltOneButtonState {
        return state.copy(oneButtonScreenState = oneButtonScreenState)
    }

    private fun observePaymentState() {
        // The collector gets both this view model and the current intent context, so reducers can
        // be applied within this intent.
        intent {
            paymentInteractor.transactionState()
                .collect(TransactionStateCollector(this@OneButtonPaymentViewModel, this@intent))
        }
    }

    /**
     * Initial and ThreeDSChallenge only move the step to Processing. Fingerprinting and Error each
     * start a further intent. Authorized, Success, NotStarted and Loading leave the state
     * unchanged here.
     */
    internal suspend fun consumeTransactionState(
        context: IntentContext<BoltOneButtonState, SideEffect>,
        transactionState: TransactionState
    ) {
        when {
            transactionState is TransactionState.Initial -> {
                context.reducer { reduceStep(PaymentStep.Processing) }
                return
            }

            transactionState is TransactionState.ThreeDSChallenge -> {
                context.reducer { reduceStep(PaymentStep.Processing) }
                return
            }

            transactionState is TransactionState.Fingerprinting -> {
                reduceFingerprinting(url = transactionState.url)
            }

            transactionState is TransactionState.Error -> reduceError(transactionState.exception)
            transactionState is TransactionState.Authorized -> Unit
            transactionState is TransactionState.Success -> Unit
            transactionState is TransactionState.NotStarted -> Unit
            transactionState is TransactionState.Loading -> Unit
        }

    }

    /**
     * Changes the step only once the payment state is PaymentInfo. For example, a Processing step
     * that arrives while the screen is still Loading returns the state untouched, so that step is
     * dropped, not queued.
     */
    private fun StateContext<BoltOneButtonState>.reduceStep(
        paymentStep: PaymentStep
    ): BoltOneButtonState {
        val paymentInfo =
            state.oneButtonScreenState.paymentState as? PaymentState.PaymentInfo
                ?: return state
        return reduceState(
            state,
            state.oneButtonScreenState.copy(
                paymentState = paymentInfo.copy(
                    paymentStep = paymentStep
                )
            )
        )
    }

    /**
     * Reads the auth state once, at the moment fingerprinting begins. Only an Authorized token
     * leads on to fingerprintReducer, with a cookie built from the token. Empty and Initial tokens
     * take the shared error path with their own messages.
     */
    private fun reduceFingerprinting(url: String) = intent {
        when (val state = authFacade.currentState) {
            is TokenState.Authorized -> {
                val cookie = Cookie("Session_id=OAUTH_PREFIX${state.token}")
                reducer(fingerprintReducer(url, cookie))
            }

            is TokenState.Empty -> reduceError(IllegalStateException("empty oauth token"))
            is TokenState.Initial -> {
                reduceError(IllegalStateException("initial oauth token"))
            }
        }
    }

    /**
     * The order is: error side effect, error reducer, failure metric, saved failure result, wait,
     * finish. A Throwable with a null message is saved as "transaction failure".
     */
    private fun reduceError(error: Throwable) = intent {
        sideEffect(
            SideEffect.Error(
                messageId = STRING.ypay_payment_error,
                drawableId = ICON.ypay_ic_error,
                retryStringId = -1,
            )
        )
        reducer(errorReducer(this@OneButtonPaymentViewModel))
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
        // The failure is saved before finish is called, so the result is already stored when the
        // payment flow is finished.
        paymentResultRepository.save(
            YPayResult.Failure(
                errorMsg = error.message ?: "transaction failure",
                metadata = metadataRepository.getMetadata()
            )
        )
        // Leaves the error screen up for three seconds before finishing the payment flow.
        delay(3.seconds)
        finishPaymentHandler.finish()
    }
}
