/*
 * Runs a card payment for a cart as one cold flow. It gathers the payment sheet, render details,
 * default card and an optional billing contact, then creates an order and starts a transaction. It
 * relays transaction-check states until one is Authorized, then emits Success with cashback.
 * processPayment runs that flow on the default dispatcher and passes each state to paymentMap,
 * which saves results to the payment result repository and publishes a possibly rewritten state
 * into the StateFlow exposed by transactionState. Failures inside the flow are emitted as Error
 * states rather than thrown, and reset puts the shared state back to NotStarted.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@FragmentScope
internal class PaymentInteractorCartFlow @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val currentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val renderDetailsRepository: IRenderDetailsRepository,
    private val createOrderUseCase: CreateOrderUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val isBillingContactRequiredUseCase: IsBillingContactRequiredUseCase,
    private val paymentResultRepository: IPaymentResultRepository,
    private val authFacade: IAuthFacade,
    private val metrica: Metrica
) : PaymentInteractor {

    /**
     * Shared state for observers, starting at NotStarted. Only paymentMap and reset write to it.
     */
    private val internalTransactionState: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.NotStarted)

    override fun transactionState(): StateFlow<TransactionState> = internalTransactionState

    /**
     * splitPlan is ignored here. flowOn affects only the upstream, so the producer runs on the
     * default dispatcher while paymentMap runs in the collector's context. Nothing happens until
     * the flow is collected, and each collection creates a new order.
     */
    override fun processPayment(splitPlan: SplitPlan?): Flow<TransactionState> =
        processTransactionFlow()
            .flowOn(coroutineDispatchers.default)
            .onEach {
                paymentMap(it)
            }

    private fun processTransactionFlow(): Flow<TransactionState> = flow {
        try {
            // Emitted before any lookup, so observers leave NotStarted even if a prerequisite is
            // missing.
            emit(TransactionState.Initial)

            // A missing sheet, render details or card makes requireNotNull throw
            // IllegalArgumentException, which the catch turns into an Error with
            // TransactionError.Other.
            val paymentSheet = requireNotNull(paymentSheetRepository.getPaymentSheet())
            val renderDetails = requireNotNull(renderDetailsRepository.getRenderDetails())
            val card = requireNotNull(currentDefaultCardUseCase.execute(Unit))
            // Null when no billing contact is required. An invalid or missing required contact
            // throws here, before any order is created.
            val billingContact = getBillingContact()

            val orderParams = OrderParams(
                card = card,
                billingContact = billingContact,
                paymentSheet = paymentSheet,
                renderDetails = renderDetails
            )

            // create order
            val orderDetails = createOrderUseCase.execute(orderParams).getOrThrow()

            // start transaction
            val browserData = BrowserData(
                screenWidth = STUB_BROWSER_PROPERTY,
                screenHeight = STUB_BROWSER_PROPERTY,
                windowWidth = STUB_BROWSER_PROPERTY,
                windowHeight = STUB_BROWSER_PROPERTY,
                timeZone = DEFAULT_TIMEZONE,
                colorDepth = STUB_COLOR_DEPTH,
                language = DEFAULT_LANGUAGE,
                javaEnabled = false
            )
            // Pays with the chosen card by its id, with no split plan constructor and credit limit
            // disabled.
            val transactionParams = TransactionParams(
                checkoutOrderId = orderDetails.checkoutOrderId,
                paymentMethodId = TransactionParams.Id.Card(card.id),
                browserData = browserData,
                challengeReturnPath = "",
                splitPlanConstructor = null,
                isCredlim = false
            )
            // getOrThrow rethrows a failed result so it reaches the catch. The following check
            // flow forwards every state it produces. Collection stops at the first Authorized
            // state, and if the checks finish without one, the flow returns without emitting
            // Success.
            val transactionDetails = startTrxUseCase.execute(transactionParams).getOrThrow()

            // wait for authorization
            checkTrxUseCase.execute(transactionDetails.transactionId)
                .onEach { emit(it) }
                .filterIsInstance<TransactionState.Authorized>()
                .firstOrNull() ?: return@flow

            // calculate cashback
            val cashback = getCashbackUseCase.execute().firstOrNull()

            // send success
            val successState = TransactionState.Success(
                TransactionState.TransactionData(
                    currencyCode = paymentSheet.currencyCode,
                    orderId = orderDetails.orderId,
                    cart = orderDetails.cart,
                    merchantData = paymentSheet.merchantData,
                    metadata = paymentSheet.metadata,
                    card = card,
                    cashback = cashback
                )
            )
            // cashback is null when the cashback flow completes without emitting.
            emit(successState)
        } catch (e: Throwable) {
            // Every failure is reported before it is mapped to a state.
            metrica.reportTransactionError("Cart payment flow!", e)
            if (e is NetworkException) {
                // Network failures are mapped by the network extension. Any other throwable is
                // wrapped as TransactionError.Other with a null second argument.
                emit(e.transactionErrorMapNetworkThrowable())
            } else {
                emit(TransactionState.Error(TransactionError.Other(e), null))
            }
        }
    }

    /**
     * Returns null when a contact is not required. Otherwise it requires a selected contact whose
     * validation succeeded; either check failing throws IllegalArgumentException and aborts the
     * payment.
     */
    private suspend fun getBillingContact(): BillingContact? {
        val billingContactRequired = isBillingContactRequiredUseCase.execute(Unit)
        if (!billingContactRequired) return null

        val billingContact = getCurrentSelectedBillingContactUseCase.execute(Unit)
        requireNotNull(billingContact)
        require(billingContact.validationStatus.isSuccess)
        return billingContact
    }

    /**
     * Error states are saved as Failure, and Success states are saved as YPayResult.Success.
     * ThreeDSChallenge states are rewritten by handle3DSChallenge, and all other states pass
     * through unchanged. In each saving case the result is stored before the state is published.
     */
    private suspend fun paymentMap(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.Error -> internalTransactionState.emit(handleError(transactionState))
            is TransactionState.Success -> {
                // The order id value from the transaction data is rewrapped in the public OrderId
                // type together with the sheet metadata.
                paymentResultRepository.save(
                    YPayResult.Success(
                        orderId = OrderId(transactionState.transactionData.orderId.value),
                        metadata = transactionState.transactionData.metadata
                    )
                )
                internalTransactionState.emit(transactionState)
            }

            is TransactionState.ThreeDSChallenge ->
                internalTransactionState.emit(handle3DSChallenge(transactionState))

            else -> internalTransactionState.emit(transactionState)
        }
    }

    /**
     * With an Authorized token whose value is abc, the result keeps the challenge URL, replaces
     * the second field with an empty map and attaches one cookie for that URL with the text
     * Session_id=OAUTH_PREFIXabc. Without an authorized token it returns an Error; because
     * paymentMap publishes that Error directly, no Failure result is saved for it.
     */
    private fun handle3DSChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        val currentState = authFacade.currentState
        if (currentState is TokenState.Authorized) {
            val cookie = WebViewCookie(
                url = state.challengeUrl,
                cookie = "Session_id=OAUTH_PREFIX" + currentState.token.value
            )
            return TransactionState.ThreeDSChallenge(state.challengeUrl, emptyMap(), listOf(cookie))
        } else {
            return TransactionState.Error(TransactionError.Other(IllegalStateException("empty oauth token")), null)
        }
    }

    private fun handleError(state: TransactionState.Error): TransactionState.Error {
        // The saved failure message is the state's toString text.
        val error = state.toString()
        paymentResultRepository.save(YPayResult.Failure(error, null))
        return state
    }
    /**
     * Only resets the shared state and does not stop a running payment flow, so a later emission
     * from that flow replaces NotStarted.
     */
    override suspend fun reset() {
        internalTransactionState.emit(TransactionState.NotStarted)
    }

    /**
     * Fixed values used to fill BrowserData when starting the transaction.
     */
    private companion object {
        @Deprecated("Stub value")
        private const val DEFAULT_LANGUAGE = "ru"

        @Deprecated("Stub value")
        private const val DEFAULT_TIMEZONE: Int = -180

        @Deprecated("Stub value")
        private const val STUB_BROWSER_PROPERTY: Int = 1000

        @Deprecated("Stub value")
        private const val STUB_COLOR_DEPTH: Int = 30
    }
}
