/*
 * Drives the failed-payment result screen. It reads the current transaction state once to choose
 * between a retryable error, with a title and subtitle picked by reason code, and a generic
 * unknown-error screen. It also keeps the card carousel in step with the user's payment methods
 * and Plus card. Both startup intents write into the same repeat-payment contract by copying it
 * when present, so whichever reducer runs first, the other keeps its fields. The main button
 * either finishes the flow or restarts payment and emits a side effect carrying the stored split
 * plan, if there is one.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.extractCardId
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.transaction.TransactionError.ErrorReasonCode
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.metrica.events.EventUnreachedState
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.ICarouselCardActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.IResultActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.combine

/**
 * Implements both the result-screen and carousel action handlers, so the screen's buttons and card
 * taps call into this model; it starts from PaymentResultFailState.DEFAULT_STATE and is built
 * through the assisted factory below.
 */
internal class PaymentResultFailViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val paymentInteractor: PaymentInteractor,
    private val sessionId: SessionId,
    private val selectCardUseCase: SelectCardUseCase,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val metrica: Metrica,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val plusCardInteractor: PlusCardInteractor,
) : BaseViewModel<PaymentResultFailState, PaymentResultFailSideEffect>(
    initialState = PaymentResultFailState.DEFAULT_STATE, storeConfig = storeConfig, router = router
), IResultActionHandler, ICarouselCardActionHandler {

    /**
     * Both intents are launched at construction; the transaction state is read once, while the
     * card observation keeps collecting for as long as its intent runs.
     */
    init {
        initPaymentResultState()
        observeCards()
    }

    /**
     * Back delegates to the finish handler, the same action the main button takes in the
     * unknown-error state.
     */
    override fun onBackPressed() {
        finishPaymentHandler.finish()
    }

    private fun observeCards() = intent {
        // combine waits until both the payment methods and the Plus card flows have emitted once,
        // then re-emits the latest pair whenever either changes, so the carousel contracts are
        // rebuilt on every update.
        combine(
            execute(getPaymentMethodsUseCase),
            plusCardInteractor.plusCardFlow
        ) { paymentMethods, plusCard -> paymentMethods to plusCard }
            .collect { (paymentMethods, plusCard) ->
                reducer {
                    val defaultCard = paymentMethods.defaultCard
                    val cards = paymentMethods.cardSet
                    // A missing Plus card yields a null plusCardContract; otherwise it is marked
                    // selected when its id value equals the default card's extracted id value.
                    val plusCardContract = plusCard?.toPlusCardContract(
                        isSelected = (plusCard.cardId?.value == defaultCard?.extractCardId()?.value)
                    )
                    // Each user card is selected only when its id equals the default card's
                    // extracted id, so with no default card no user card is selected.
                    val userCards = cards.map {
                        it.toUserCardContract(isSelected = it.id == defaultCard?.extractCardId())
                    }

                    // Copying keeps the title and subtitle that initPaymentResultState may already
                    // have set; if that reducer has not run yet, a contract with null texts is
                    // created and later filled in by its own copy.
                    val repeatPaymentContract = state.repeatPaymentContract?.copy(
                        plusCardContract = plusCardContract, cardsListContract = userCards
                    ) ?: PaymentResultItem.RepeatPayment(
                        titleTextId = null, subTitleText = null, plusCardContract = plusCardContract, cardsListContract = userCards
                    )
                    state.copy(repeatPaymentContract = repeatPaymentContract)
                }
            }
    }

    /**
     * The fail result screen can only be opened with a [TransactionState.Error] state,
     * which holds the result of the failed transaction.
     * Any other state is reported as unreachable.
     */
    private fun initPaymentResultState() = intent {
        // The state is sampled once via value rather than collected, so later transaction changes
        // do not update this screen.
        val currentState = paymentInteractor.transactionState().value
        // Reaching this screen without an Error is reported both as an unreached-state event and
        // as a logic error, then shown as an unknown error.
        if (currentState !is TransactionState.Error) {
            metrica.send(EventUnreachedState.PaymentResultFailWrongState)
            metrica.reportLogicError("Unreachable finish fail payment state, but state is not fail")
            reducer {
                state.copy(
                    contentState = PaymentResultFailState.ContentState.UNKNOWN_ERROR,
                    accessoryState = PaymentResultFailState.AccessoryState.CONTENT,
                    sessionId = sessionId.value,
                )
            }
        } else {
            val errorReason = currentState.exception
            val transactionData = currentState.transactionData
            // A retryable screen needs both a reason code and transaction data; any other
            // exception type or missing data falls through to the unknown-error branch.
            if (errorReason is ErrorReasonCode && transactionData != null) {
                // Without a split plan the cart total is shown. With one, the first instalment's
                // amount is shown instead: payments of 500 and 500 give 500, and an empty payment
                // list gives an empty string.
                val price: String = if (transactionData.splitPlan == null) {
                    transactionData.cart.total
                } else {
                    transactionData.splitPlan?.payments?.getOrNull(0)?.amount ?: ""
                }

                reducer {
                    // Stores the amount and split plan so mainButtonClicked can later decide which
                    // payment side effect to emit.
                    val repeatPayment = state.repeatPaymentContent?.copy(
                        currencyCode = transactionData.currencyCode,
                        payAmount = price,
                        splitPlan = transactionData.splitPlan
                    ) ?: PaymentResultFailState.RepeatPaymentContent(
                        currencyCode = transactionData.currencyCode,
                        payAmount = price,
                        splitPlan = transactionData.splitPlan
                    )

                    // Copying preserves card lists already filled by observeCards; a fresh
                    // contract starts with no Plus card and an empty list until that collector
                    // emits.
                    val repeatPaymentContract = state.repeatPaymentContract?.copy(
                        titleTextId = errorReason.reasonCode.toTitle(),
                        subTitleText = errorReason.reasonCode.toSubtitle()
                    ) ?: PaymentResultItem.RepeatPayment(
                        titleTextId = errorReason.reasonCode.toTitle(),
                        subTitleText = errorReason.reasonCode.toSubtitle(),
                        plusCardContract = null,
                        cardsListContract = emptyList()
                    )

                    state.copy(
                        contentState = PaymentResultFailState.ContentState.REPEAT_PAYMENT_ERROR,
                        accessoryState = PaymentResultFailState.AccessoryState.CONTENT,
                        sessionId = sessionId.value,
                        repeatPaymentContract = repeatPaymentContract,
                        repeatPaymentContent = repeatPayment
                    )
                }
            } else {
                // Reached for an Error whose exception is not a reason code or whose transaction
                // data is null.
                reducer {
                    state.copy(
                        contentState = PaymentResultFailState.ContentState.UNKNOWN_ERROR,
                        accessoryState = PaymentResultFailState.AccessoryState.CONTENT,
                        sessionId = sessionId.value,
                    )
                }
            }
        }
    }

    /**
     * Dagger generates this assisted factory's implementation; it passes no arguments because
     * every constructor dependency is injected.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentResultFailViewModel>

    override fun mainButtonClicked() { intent {
        // Takes one snapshot so the branch and the stored split plan come from the same state.
        val currentState = state
        when (currentState.contentState) {
            PaymentResultFailState.ContentState.UNKNOWN_ERROR -> {
                finishPaymentHandler.finish()
            }

            PaymentResultFailState.ContentState.REPEAT_PAYMENT_ERROR -> {
                // Restart is requested before the payment side effect is emitted and before the
                // button switches to LOADING.
                restartPaymentHandler.restart()

                // A split plan stored during initialization selects the split payment process;
                // otherwise the regular payment process is started.
                val splitPlan = currentState.repeatPaymentContent?.splitPlan
                if (splitPlan != null) {
                    sideEffect(PaymentResultFailSideEffect.SplitPaymentProcess(splitPlan))
                } else {
                    sideEffect(PaymentResultFailSideEffect.PaymentProcess)
                }

                reducer {
                    state.copy(accessoryState = PaymentResultFailState.AccessoryState.LOADING)
                }
            }

            else -> {
                //no-op
            }
        }
    } }

    /**
     * Carousel ids are rewrapped as CardId and the use case result is not read here; the highlight
     * shown is derived only from the default card emitted to observeCards.
     */
    override fun onCarouselCardSelected(cardId: UserCardInfo.Id) { intent {
        selectCardUseCase.execute(CardId(cardId.value))
    } }

    /**
     * Plus card ids go through the same selection use case as regular cards.
     */
    override fun onCarouselPlusCardSelected(plusCardId: PlusCardInfo.Id) { intent {
        selectCardUseCase.execute(CardId(plusCardId.value))
    } }

    /**
     * Lets the view request a snackbar through the side-effect channel with a string resource id.
     */
    fun onShowSnackbar(messageId: Int) = intent {
        sideEffect(PaymentResultFailSideEffect.ShowSnackbar(messageId))
    }

    /**
     * Rebuilds the info with its state forced to Content and the id rewrapped as PlusCardInfo.Id,
     * keeping the id null when the source has none; selection is carried by the surrounding state
     * view.
     */
    internal fun PlusCardInfo.toPlusCardContract(isSelected: Boolean) = PlusCardContract(
        plusCardInfo = PlusCardStateView(
            isSelected = isSelected,
            info = PlusCardInfo(
                cardId = this.cardId?.value?.let { PlusCardInfo.Id(it) },
                state = PlusCardInfo.State.Content,
                cardAmount = this.cardAmount,
                cashback = this.cashback,
                logoUrl = this.logoUrl,
                cardNetworkImageRes = this.cardNetworkImageRes,

                )
        )
    )

    /**
     * Maps selection to the SELECTED or UNSELECTED accessory state; the trust id and bank logo
     * stay null when the card has none.
     */
    internal fun UserCard.toUserCardContract(isSelected: Boolean) = UserCardContract(
        stateView = UserCardInfo(
            cardId = UserCardInfo.Id(id.value),
            trustCardId = trustCardId?.let { UserCardInfo.TrustId(it) },
            bankLogo = bankLogo?.toUserCardContractBankLogo(),
            last4Digits = last4Digits,
            cardNetwork = cardNetwork.lowercaseName,
            cardNetworkImageRes = cardNetwork.logoImageRes
        ),
        accessoryState = if (isSelected) UserCardInfo.AccessoryState.SELECTED
        else UserCardInfo.AccessoryState.UNSELECTED
    )

    /**
     * Used as an expression, the when must cover every reason code, so a new code will not compile
     * until it gets a title; THREEDS_ERROR shares the acquiring-error title.
     */
    internal fun ErrorReasonCode.Code.toTitle(): Int {
        return when (this) {
            ErrorReasonCode.Code.INVALID_CONFIRMATION_CODE ->
                R.string.ypay_payment_result_error_invalid_confirmation_code

            ErrorReasonCode.Code.NOT_ENOUGH_FUNDS ->
                R.string.ypay_payment_result_error_not_enough_funds

            ErrorReasonCode.Code.CARD_LIMIT_EXCEEDED ->
                R.string.ypay_payment_result_error_card_limit_exceeded

            ErrorReasonCode.Code.CARD_EXPIRED ->
                R.string.ypay_payment_result_error_card_expired

            ErrorReasonCode.Code.CARD_OPERATION_NOT_AVAILABLE ->
                R.string.ypay_payment_result_error_card_operation_not_available

            ErrorReasonCode.Code.PAYMENT_TIMEOUT ->
                R.string.ypay_payment_result_error_card_payment_timeout

            ErrorReasonCode.Code.INVALID_AMOUNT ->
                R.string.ypay_payment_result_error_card_invalid_amount

            ErrorReasonCode.Code.TRANSACTION_AQCUIRING_ERROR ->
                R.string.ypay_payment_result_error_transaction_aqcuiring_error

            ErrorReasonCode.Code.ORDER_TTL_REACHED ->
                R.string.ypay_payment_result_error_order_expired

            ErrorReasonCode.Code.THREEDS_ERROR ->
                R.string.ypay_payment_result_error_transaction_aqcuiring_error
        }
    }

    /**
     * Also exhaustive; several codes reuse another code's subtitle, for example ORDER_TTL_REACHED
     * shows the payment-timeout subtitle and NOT_ENOUGH_FUNDS the default repeat-payment subtitle.
     */
    internal fun ErrorReasonCode.Code.toSubtitle(): Int {
        return when (this) {
            ErrorReasonCode.Code.INVALID_CONFIRMATION_CODE ->
                R.string.ypay_payment_result_error_invalid_confirmation_code_subtitle

            ErrorReasonCode.Code.NOT_ENOUGH_FUNDS ->
                R.string.ypay_repeat_payment_subtitle_default

            ErrorReasonCode.Code.CARD_LIMIT_EXCEEDED ->
                R.string.ypay_payment_result_error_card_limit_exceeded_subtitle

            ErrorReasonCode.Code.CARD_EXPIRED ->
                R.string.ypay_payment_result_error_card_expired_subtitle

            ErrorReasonCode.Code.CARD_OPERATION_NOT_AVAILABLE ->
                R.string.ypay_payment_result_error_transaction_aqcuiring_error

            ErrorReasonCode.Code.PAYMENT_TIMEOUT ->
                R.string.ypay_payment_result_error_card_payment_timeout_subtitle

            ErrorReasonCode.Code.INVALID_AMOUNT ->
                R.string.ypay_payment_result_error_card_invalid_amount_subtitle

            ErrorReasonCode.Code.TRANSACTION_AQCUIRING_ERROR ->
                R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle

            ErrorReasonCode.Code.ORDER_TTL_REACHED ->
                R.string.ypay_payment_result_error_card_payment_timeout_subtitle

            ErrorReasonCode.Code.THREEDS_ERROR ->
                R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle
        }
    }
}
