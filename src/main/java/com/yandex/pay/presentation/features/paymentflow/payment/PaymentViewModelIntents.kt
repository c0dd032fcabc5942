/*
 * Each helper turns its arguments into a reducer, an intent or a collector that the view model
 * runs later. Reducers run against StateContext and return the next PaymentUiState; intents are
 * suspending blocks run with an IntentContext typed by state and PaymentSideEffect. Reducer and
 * collector helpers construct their object at once. Intent helpers construct theirs only when the
 * returned lambda runs.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * How PaymentViewModel reaches its reducers, intents and collectors.
 */

private typealias PaymentIntentContext = IntentContext<PaymentUiState, PaymentSideEffect>
/**
 * An intent suspends with the IntentContext as its receiver, so inside the lambda, this is that
 * context, not the view model.
 */
private typealias PaymentIntent = suspend PaymentIntentContext.() -> Unit
private typealias PaymentReducer = StateContext<PaymentUiState>.() -> PaymentUiState

/**
 * Refers to RetrySyncCardReducer as an object with no constructor call, so every use shares it.
 */
internal val retrySyncCardReducer: PaymentReducer = RetrySyncCardReducer

/**
 * Constructed once, when this file's top-level values initialize, then shared by every use.
 */
internal val fatalErrorReducer: PaymentReducer = ReduceFatalErrorReducer()

/**
 * Only the cookie's value reaches the reducer, not the Cookie object.
 */
internal fun fingerprintingReducer(url: String, cookie: Cookie): PaymentReducer = ReduceFingerprintingReducer(url, cookie.value)

internal fun PaymentViewModel.addCardClickReducer(payButtonText: PayButtonText): PaymentReducer =
    AddCardClickReducer(this, payButtonText)

internal fun PaymentViewModel.splitClickReducer(plan: SplitPlan, payButtonText: PayButtonText): PaymentReducer =
    OnSplitClickReducer(this, plan, payButtonText)

internal fun PaymentViewModel.splitEnableReducer(isEnabled: Boolean, payButtonText: PayButtonText): PaymentReducer =
    OnSplitEnableClickReducer(isEnabled, this, payButtonText)

/**
 * The context parameter captures the intent context at call time. Inside the lambda, this is the
 * PaymentViewModel receiver, and a new CardClickIntent is built and invoked on each run. The
 * result is a plain suspend () -> Unit, not a PaymentReducer.
 */
context(context: PaymentIntentContext)
internal fun PaymentViewModel.cardClickReducer(selectedCard: UserCardInfo.Id, payButtonText: PayButtonText): suspend () -> Unit =
    { CardClickIntent(context, selectedCard, payButtonText, this)() }

context(context: PaymentIntentContext)
internal fun PaymentViewModel.selectPlusCardReducer(payButtonText: PayButtonText): suspend () -> Unit =
    { SelectPlusCardIntent(context, this, payButtonText)() }

context(context: PaymentIntentContext)
/**
 * The argument order differs from the two helpers above: the view model comes first, then id, then
 * the context.
 */
internal fun PaymentViewModel.sbpTokenSelectedReducer(id: String, payButtonText: PayButtonText): suspend () -> Unit =
    { SbpTokenSelectedIntent(this, id, context, payButtonText)() }

/**
 * A fresh AddCardButtonClickAction is made on each run and invoked with the intent context.
 */
internal fun addCardButtonClickIntent(): PaymentIntent = { AddCardButtonClickAction()(this) }

internal fun openBottomSheetIntent(): PaymentIntent = { OpenBottomSheetIntent()(this) }

internal fun processUpgradeFailIntent(): PaymentIntent = { ProcessUpgradeFail()(this) }

internal fun reduceInitialIntent(): PaymentIntent = { ReduceInitial()(this) }

/**
 * Calls reduceThreeDSChallenge directly, with no wrapper object built.
 */
internal fun reduceThreeDSChallengeIntent(): PaymentIntent = { reduceThreeDSChallenge() }

internal fun reduceTransactionErrorIntent(exception: TransactionError): PaymentIntent = { reduceTransactionError(exception) }

/**
 * Inside the lambda, this is the intent context, so this@reduceErrorIntent is needed to pass the
 * view model.
 */
internal fun PaymentViewModel.reduceErrorIntent(error: Throwable): PaymentIntent = { ReduceError(error, this@reduceErrorIntent)(this) }

/**
 * Each emitted TransactionState goes to consumeTransactionState. The FlowCollector lambda has no
 * receiver of its own, so the call resolves against the view model.
 */
internal fun PaymentViewModel.transactionStateCollector(): FlowCollector<TransactionState> =
    FlowCollector { consumeTransactionState(it) }

/**
 * Pairs the payment methods with the optional Plus card. For example, methods M with no Plus card
 * give the pair (M, null).
 */
internal fun availablePaymentMethodsCombiner(): suspend (PaymentMethodsInfo, PlusCardInfo?) -> Pair<PaymentMethodsInfo, PlusCardInfo?> =
    { paymentMethods, plusCard -> paymentMethods to plusCard }

internal fun PaymentViewModel.availablePaymentMethodsCollector(context: PaymentIntentContext) =
    PaymentMethodsCollector(context, this)

internal fun PaymentViewModel.bankSdkEventsCollector() = BankSdkEventCollector(this)

context(context: PaymentIntentContext)
internal fun PaymentViewModel.userUpgradeStatusCollector() = UserUpgradeStatusCollector(context)

context(context: PaymentIntentContext)
internal fun PaymentViewModel.userDetailsCollector() = UserDetailsCollector(context)

context(context: PaymentIntentContext)
internal fun PaymentViewModel.paymentDataCollector() = PaymentDetailsCollector(this, context)

context(context: PaymentIntentContext)
internal fun PaymentViewModel.networkConnectionCollector() = NetworkConnectionCollector(context, this)

/**
 * The receiver flow may emit null, so PaymentDetailsFlow receives a flow that can carry a missing
 * payment method.
 */
internal fun Flow<UserPaymentMethod?>.paymentDetailsFlow(getPaymentDetailsUseCase: GetPaymentDetailsUseCase) =
    PaymentDetailsFlow(this, getPaymentDetailsUseCase)
