/*
 * Runs a payment with the user's default payment method and mirrors each step into a shared state
 * flow. processPayment builds a cold flow that first emits Initial and then loads the default
 * method. It then hands its collector to the card, SBP or split processor, which emits the later
 * states. Any exception becomes a reported Error state. On the collecting side each state passes
 * through paymentMap, which saves a success or failure result, adds an auth cookie to 3DS
 * challenges and publishes the state to internalTransactionState. reset puts that state back to
 * NotStarted.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.models.SplitTransactionData
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

@FragmentScope
internal class PaymentInteractorUrlFlow @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authFacade: IAuthFacade,
    private val paymentResultRepository: IPaymentResultRepository,
    private val metrica: Metrica,
    private val cardTransactionProcessor: CardTransactionProcessor,
    private val splitTransactionProcessor: SplitTransactionProcessor,
    private val sbpFullPaymentTransactionProcessor: SbpFullPaymentTransactionProcessor,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
) : PaymentInteractor {
    /**
     * This is the shared state read through transactionState(). It changes only while a flow from
     * processPayment is being collected, or when reset is called.
     */
    private val internalTransactionState = MutableStateFlow<TransactionState>(TransactionState.NotStarted)

    override fun transactionState(): StateFlow<TransactionState> = internalTransactionState

    override fun processPayment(splitPlan: SplitPlan?): Flow<TransactionState> {
        // flowOn moves only the upstream producer to the default dispatcher. onEach sits after
        // flowOn, so paymentMap runs in the collector's context. Nothing runs until the returned
        // flow is collected, and each collection starts a new payment.
        return processTransactionFlow(splitPlan)
            .flowOn(coroutineDispatchers.default)
            .onEach { paymentMap(it) }
    }

    private fun processTransactionFlow(splitPlan: SplitPlan?): Flow<TransactionState> = flow {
        try {
            // Initial is emitted before the default method is looked up, so observers see the
            // payment start even if that lookup fails.
            emit(TransactionState.Initial)
            // If the first value is null, or the flow is empty, requireNotNull throws
            // IllegalArgumentException, and the catch below emits it as an Other error.
            val defaultPaymentMethod = requireNotNull(execute(getDefaultPaymentMethodUseCase).firstOrNull())

            if (splitPlan != null) {
                processSplitPaymentFlow(this, defaultPaymentMethod, splitPlan)
            } else {
                processFullPaymentFlow(this, defaultPaymentMethod)
            }
        } catch (e: Throwable) {
            // Any failure, including one thrown inside a processor or by the SBP split check, is
            // reported with a split_payment flag and emitted as an Error, so the flow completes
            // instead of throwing.
            metrica.reportTransactionError("Url payment flow!", e, buildAdditionalException(splitPlan != null))

            // Network failures are mapped by transactionErrorMapNetworkThrowable. Anything else is
            // wrapped as TransactionError.Other with a null second argument.
            val errorState: TransactionState.Error = if (e is NetworkException) {
                transactionErrorMapNetworkThrowable(e)
            } else {
                TransactionState.Error(TransactionError.Other(e), null)
            }
            emit(errorState)
        }
    }

    private suspend fun processFullPaymentFlow(
        collector: FlowCollector<TransactionState>,
        userPaymentMethod: UserPaymentMethod,
    ) {
        // Without a split plan, each payment method type goes to its own processor, and that
        // processor emits into the same collector.
        when (userPaymentMethod) {
            is UserCard -> cardTransactionProcessor.process(collector, userPaymentMethod)
            is UserSbpToken -> sbpFullPaymentTransactionProcessor.process(collector, userPaymentMethod)
        }
    }

    private suspend fun processSplitPaymentFlow(
        collector: FlowCollector<TransactionState>,
        userPaymentMethod: UserPaymentMethod,
        splitPlan: SplitPlan,
    ) {
        when (userPaymentMethod) {
            is UserCard -> {
                splitTransactionProcessor.process(
                    collector, SplitTransactionData(
                        splitPlan = splitPlan,
                        userCard = userPaymentMethod
                    )
                )
            }
            is UserSbpToken -> {
                // error() throws IllegalStateException, which processTransactionFlow catches and
                // emits as an Error state.
                error("No split payment with SBP now")
            }
        }
    }

    private suspend fun paymentMap(transactionState: TransactionState) {
        // Error and Success states write a YPayResult to the repository before they are published.
        // A 3DS challenge is published in its rebuilt form, and every other state is published as
        // it is.
        when (transactionState) {
            is TransactionState.Error -> internalTransactionState.emit(handleError(transactionState))
            is TransactionState.Success -> {
                paymentResultRepository.save(
                    YPayResult.Success(
                        orderId = OrderId(transactionState.transactionData.orderId.value),
                        metadata = transactionState.transactionData.metadata
                    )
                )

                internalTransactionState.emit(transactionState)
            }
            is TransactionState.ThreeDSChallenge -> internalTransactionState.emit(handle3DSChallenge(transactionState))
            else -> internalTransactionState.emit(transactionState)
        }
    }

    // Passes the OAuth token to the 3DS page as a session cookie
    private fun handle3DSChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        // The auth state is read when the challenge arrives. If it is not Authorized, the
        // challenge is replaced by an Error, and paymentMap publishes that Error directly without
        // passing it through handleError.
        return when (val authState = authFacade.currentState) {
            is TokenState.Authorized -> {
                val cookie = WebViewCookie(
                    state.challengeUrl,
                    "Session_id=OAUTH_PREFIX${authState.token}"
                )

                // The rebuilt challenge keeps the URL and the JavaScript interfaces, passes an
                // empty map as the second argument and sets the session cookie as its only cookie.
                TransactionState.ThreeDSChallenge(
                    state.challengeUrl,
                    emptyMap(),
                    listOf(cookie),
                    state.postMessageJavascriptInterfaces
                )
            }
            else -> TransactionState.Error(TransactionError.Other(IllegalStateException("empty oauth token")))
        }
    }

    private fun handleError(state: TransactionState.Error): TransactionState.Error {
        // The failure message is the state's toString text. The state is returned unchanged so
        // that it can be published.
        paymentResultRepository.save(YPayResult.Failure(state.toString(), null))
        return state
    }

    override suspend fun reset() {
        internalTransactionState.emit(TransactionState.NotStarted)
    }

    /**
     * This is the extra payload for the error report, for example {"split_payment":true} when a
     * split plan was given.
     */
    private fun buildAdditionalException(hasSplit: Boolean): JSONObject = JSONObject().apply {
        put("split_payment", hasSplit)
    }
}
