/*
 * Builds the success and fail result view models over real repositories and use cases, and checks
 * their store state, side effects, analytics events and saved result. The interactor each model
 * gets holds a fixed transaction end. The fixtures are shared: Unconfined dispatchers and store
 * context run work on the calling thread, `metrica` records events, and one results repository
 * backs both the finish and restart handlers. The builders `success` and `fail` construct a model
 * and then idle the main looper, so the model's start-up work has run before its state is read.
 * Repositories are filled through `reduce` before a builder is called.
 */
package com.yandex.pay.presentation.features.paymentflow.result

import android.os.Looper
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.Quantity
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionError.ErrorReasonCode.Code
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.metrica.events.EventUnreachedState
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.strings.R.string as s
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailSideEffect
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import com.yandex.pay.session.PaymentSessionController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result screens' states, built from the transaction's end as the payment interactor holds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentResultViewModelsTest {

    /**
     * Every event that the models or handlers send lands here; JUnit 4 creates a new test instance
     * for each test, so the list starts empty each time.
     */
    private val events = mutableListOf<Event>()
    /**
     * Errors are dropped; only `send` is recorded.
     */
    private val metrica = object : Metrica() {
        override fun send(event: Event) { events += event }
        override fun sendError(rtmError: RtmError) = Unit
    }
    /**
     * Delegates to DefaultCoroutineDispatchers but replaces default, io and mainImmediate with
     * Unconfined, so coroutines started on them run at once on the current thread.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val default = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * With an Unconfined intent context, store intents run inside the call that sends them.
     */
    private val config = object : StoreConfig {
        override val intentContext: CoroutineContext = Dispatchers.Unconfined
    }
    /**
     * The router's scopes are MainScope, so its work is posted to the main looper; this is one
     * reason each step idles the looper before asserting.
     */
    private val router = FullscreenRouterImpl(object : CoroutineScopes {
        override val main: CoroutineScope = MainScope()
        override val default: CoroutineScope = MainScope()
    }, emptyMap())
    /**
     * Shared by FinishPaymentHandler and RestartPaymentHandler, so a test can save a result and
     * read what the handlers left.
     */
    private val results = PaymentResultRepositoryImpl()
    /**
     * The session controller's clear calls do nothing; the session key is "session-1".
     */
    private val finish = FinishPaymentHandler(
        router, metrica, results,
        object : PaymentSessionController {
            override fun clearAllSessions() = Unit
            override fun clearSession(sessionKey: PaymentSessionKey) = Unit
        },
        InternalSdkDependencies(), PaymentSessionKey("session-1"),
    )
    /**
     * Filled by a test through `reduce`; the success model reads it through GetUserDetailsUseCase.
     */
    private val users = UserDetailsRepositoryImpl()

    /** The interactor as the result screens find it: the payment has ended in [end]. */
    private class Ended(end: TransactionState) : PaymentInteractor {
        // Holds the given end until `reset` sets NotStarted; `processPayment` emits nothing, so
        // the state never changes by any other path.
        private val state = MutableStateFlow(end)
        override fun transactionState() = state
        override fun processPayment(splitPlan: SplitPlan?) = emptyFlow<TransactionState>()
        override suspend fun reset() { state.value = TransactionState.NotStarted }
    }

    /**
     * Card "card-1", VISA, last digits "1111", listed first in the fail tests' card list.
     */
    private val card = UserCard(CardId("card-1"), "card-1", "1111", CardNetwork.VISA, "", null, true, YaBankData(isPlus = false, isSberbank = false))

    /**
     * A RUB transaction that uses `card`; the cashback's "3" shows up as the summary's 3 points in
     * the success test.
     */
    private fun paid(cart: Cart) = TransactionState.TransactionData(
        CurrencyCode.RUB, OrderId("order-1"), cart, MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null), null, card,
        Cashback("3", "", null, "", "", "", ""),
    )

    /**
     * Builds the model over an interactor that has already ended in `end`, runs the queued
     * main-looper work and returns the resulting state.
     */
    private fun success(end: TransactionState): PaymentResultSuccessState {
        val model = PaymentResultSuccessViewModel(config, router, Ended(end), finish, metrica, GetUserDetailsUseCase(dispatchers, users))
        // Without this idle, work posted to the main looper has not run yet and the state would
        // still be the default.
        shadowOf(Looper.getMainLooper()).idle()
        return model.store.state.value
    }

    @Test
    fun aPaidCartShowsItsSumCardCashbackAndTheItemsThatHaveATitleAndTotal() {
        // The user's name "Ann" is what the avatar state is expected to carry.
        users.reduce { UserDetailsState.Data(UserDetails("u1", "Ann", null, null)) }
        // The second item has a null title and a "0.00" price, and the second discount "x" does
        // not parse as a number; both cases are checked below.
        val cart = Cart(
            listOf(CartItem("coins", Quantity("2"), "Pouch of coins", "150.00"), CartItem("gift", Quantity("1"), null, "0.00")),
            total = "150.00",
            discounts = listOf(Discount("10.5"), Discount("x")),
        )

        val state = success(TransactionState.Success(paid(cart)))

        // Sum, currency and 3 points come from `paid`'s currency, the cart total and the cashback.
        assertEquals(PaymentResultItem.Summary(CurrencyCode.RUB, "150.00", 3, null), state.content.summary)
        assertEquals(PaymentResultItem.PaymentCard(card), state.content.paymentCard)
        assertEquals(PaymentResultItem.Total(CurrencyCode.RUB, "150.00"), state.content.total)
        val shown = state.content.cart!!
        // Only the titled item is shown, with its quantity "2" as text; the item with a null title
        // is dropped.
        assertEquals(listOf(CartAdapterDelegateContract.Product("Pouch of coins", CurrencyCode.RUB, "150.00", "2")), shown.cartItemList)
        // The unparseable "x" adds nothing, so the shown discount is 10.5.
        assertEquals(10.5, shown.totalDiscount!!.discount, 0.0)
        // The initials field is expected to hold the user's name "Ann" as given.
        assertEquals("Ann", state.avatarState!!.initials)
    }

    @Test
    fun anEndThatIsNoSuccessLeavesTheScreenEmptyAndIsReported() {
        // Authorized is not a Success end, which is the wrong-state case for this screen.
        val state = success(TransactionState.Authorized)

        // The content stays the default, and the wrong-state event is sent.
        assertEquals(PaymentResultSuccessState.DEFAULT_STATE.content, state.content)
        assertTrue(events.contains(EventUnreachedState.PaymentResultSuccessWrongState))
    }

    // The fail screen: a retry offer for each failure reason, or the unknown error.
    private val cards = UserCardsRepositoryImpl()
    /**
     * A single default-method repository is read by selection, by the default-method lookup and by
     * card adding.
     */
    private val defaultMethod = DefaultUserPaymentMethodRepository()
    /**
     * The form id is derived from session "session-1"; the restart handler replaces it when a
     * payment is retried.
     */
    private val formIds = FormIdHolder(FormIdGenerator(SessionId("session-1")))
    /**
     * A second card, MIR with last digits "2222", made the default in the reason test.
     */
    private val other = UserCard(CardId("card-2"), null, "2222", CardNetwork.MIR, "", null, true, YaBankData(isPlus = false, isSberbank = false))
    /**
     * A cart with no items and a total of "150.00", which the retry offer shows as its amount when
     * there is no split plan.
     */
    private val cart = Cart(emptyList(), total = "150.00")

    /**
     * Wires the fail view model over real card, default-method, SBP-token, cashback and settings
     * repositories, then idles the main looper as `success` does.
     */
    private fun fail(end: TransactionState): PaymentResultFailViewModel {
        // Shared by GetPaymentMethodsUseCase and PlusCardInteractor, so both read the same `cards`
        // repository.
        val getCards = GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards))
        // The Plus card is neither synced nor held by the bank on this screen.
        val neverSynced = object : BackendUseCase<CardId, UserCard, Unit, UserCard>(dispatchers) {
            override fun transformRequest(params: CardId) = Unit
            // Every sync request fails.
            override suspend fun performRequest(request: Unit) = Result.failure<UserCard>(IllegalStateException())
            override fun transformResponse(response: UserCard) = response
        }
        val noBankCard = PlusCardRepositoryImpl()
        val model = PaymentResultFailViewModel(
            config, router, Ended(end), SessionId("session-1"),
            SelectCardUseCase(dispatchers, defaultMethod, cards, UpdateUserPaymentMethodSettingsUseCase(dispatchers, UserSettingsRepositoryImpl())),
            finish, metrica, RestartPaymentHandler(router, results, formIds),
            GetPaymentMethodsUseCase(
                dispatchers, metrica, getCards, GetSbpTokensUseCase(dispatchers, UserSbpTokensRepositoryImpl()),
                GetDefaultPaymentMethodUseCase(dispatchers, defaultMethod),
            ),
            PlusCardInteractor(
                metrica, getCards, GetPlusCardCashbackUseCase(dispatchers, CashbackRepositoryImpl()), SyncCardUseCase(neverSynced),
                AddCardUseCase(dispatchers, cards, defaultMethod), noBankCard,
            ),
        )
        // Lets the model's start-up work that was posted to the main looper finish before the
        // caller reads its state.
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    /**
     * An error carrying a reason code, over `paid(cart)` with its split plan replaced by the given
     * `splitPlan` (none by default).
     */
    private fun failed(code: Code, splitPlan: SplitPlan? = null) =
        TransactionState.Error(TransactionError.ErrorReasonCode(Exception(), code), paid(cart).copy(splitPlan = splitPlan))

    @Test
    fun eachFailureReasonOffersARetryWithItsTextsAndTheUserCardsMarkedByTheDefaultOne() {
        // Cards are listed as `card` then `other`, and `other` is the default method, which
        // decides the selection marks checked below.
        cards.reduce { UserCardState.Data(listOf(card, other)) }
        defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(other) }
        // Maps each reason code to the (title, subtitle) string ids it should show; several codes
        // share a subtitle or a title.
        val texts = mapOf(
            Code.INVALID_CONFIRMATION_CODE to (s.ypay_payment_result_error_invalid_confirmation_code to s.ypay_payment_result_error_invalid_confirmation_code_subtitle),
            Code.NOT_ENOUGH_FUNDS to (s.ypay_payment_result_error_not_enough_funds to s.ypay_repeat_payment_subtitle_default),
            Code.CARD_LIMIT_EXCEEDED to (s.ypay_payment_result_error_card_limit_exceeded to s.ypay_payment_result_error_card_limit_exceeded_subtitle),
            Code.CARD_EXPIRED to (s.ypay_payment_result_error_card_expired to s.ypay_payment_result_error_card_expired_subtitle),
            Code.CARD_OPERATION_NOT_AVAILABLE to (s.ypay_payment_result_error_card_operation_not_available to s.ypay_payment_result_error_transaction_aqcuiring_error),
            Code.PAYMENT_TIMEOUT to (s.ypay_payment_result_error_card_payment_timeout to s.ypay_payment_result_error_card_payment_timeout_subtitle),
            Code.INVALID_AMOUNT to (s.ypay_payment_result_error_card_invalid_amount to s.ypay_payment_result_error_card_invalid_amount_subtitle),
            Code.TRANSACTION_AQCUIRING_ERROR to (s.ypay_payment_result_error_transaction_aqcuiring_error to s.ypay_payment_result_error_transaction_aqcuiring_error_subtitle),
            Code.ORDER_TTL_REACHED to (s.ypay_payment_result_error_order_expired to s.ypay_payment_result_error_card_payment_timeout_subtitle),
            Code.THREEDS_ERROR to (s.ypay_payment_result_error_transaction_aqcuiring_error to s.ypay_payment_result_error_transaction_aqcuiring_error_subtitle),
        )
        // Every Code value must have an entry, so a new enum value fails here until its texts are
        // mapped.
        assertEquals(Code.values().toSet(), texts.keys)

        // A fresh model is built for each code, while the filled repositories stay the same across
        // iterations.
        texts.forEach { (code, shown) ->
            val state = fail(failed(code)).store.state.value
            assertEquals(PaymentResultFailState.ContentState.REPEAT_PAYMENT_ERROR, state.contentState)
            assertEquals(PaymentResultFailState.AccessoryState.CONTENT, state.accessoryState)
            val retry = state.repeatPaymentContract!!
            // The subtitle is compared with a string resource id, so `subTitleText` holds an id
            // here.
            assertEquals(shown, retry.titleTextId to retry.subTitleText)
            // Without a split plan, the amount is the cart total "150.00" in RUB.
            assertEquals(PaymentResultFailState.RepeatPaymentContent(CurrencyCode.RUB, "150.00"), state.repeatPaymentContent)
            // The marks follow the card list's order: `card` is unselected and `other`, the
            // default, is selected.
            assertEquals(
                listOf(UserCardInfo.AccessoryState.UNSELECTED, UserCardInfo.AccessoryState.SELECTED),
                retry.cardsListContract.map { it.accessoryState },
            )
        }
    }

    @Test
    fun aFailedSplitPaymentIsRetriedForItsFirstInstalmentThroughTheSplitFlowWithANewForm() {
        // A plan of 37.50 due now (EXPECTED) and 112.50 later (COMING), which together make up the
        // 150.00 total.
        val plan = SplitPlan(
            ConstructorId("split-4"), "0", "150.00",
            listOf(SplitPayment(SplitStatus.EXPECTED, "37.50", Date()), SplitPayment(SplitStatus.COMING, "112.50", Date())),
            isFirstPayRequired = true, isUpgradeRequired = false,
        )
        val model = fail(failed(Code.NOT_ENOUGH_FUNDS, plan))
        // With a split plan, the retry amount is the first payment's 37.50 instead of the cart
        // total.
        assertEquals("37.50", model.store.state.value.repeatPaymentContent!!.payAmount)
        // A saved failure, so the test can see the retry replace it.
        results.save(YPayResult.Failure("not enough funds"))

        // The main button starts the retry; the idle then runs the router and handler work that it
        // posted.
        model.mainButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // Waits up to 5 s for the first side effect; `withTimeout` throws and fails the test if
        // none comes.
        assertEquals(PaymentResultFailSideEffect.SplitPaymentProcess(plan), runBlocking { withTimeout(5_000) { model.store.sideEffect.first() } })
        // The button shows loading while the split flow runs.
        assertEquals(PaymentResultFailState.AccessoryState.LOADING, model.store.state.value.accessoryState)
        // The restart overwrote the saved failure with Cancelled.
        assertEquals(YPayResult.Cancelled, results.get())
        // The restart took a new form id from the generator for session "session-1".
        assertEquals("session-1.1", formIds.getFormId()!!.value)
    }

    @Test
    fun anErrorWithoutAReasonShowsTheSessionToQuoteAndItsButtonEndsThePayment() {
        // An error with no reason code, which leads to the unknown-error content rather than a
        // retry offer.
        val model = fail(TransactionState.Error(TransactionError.Other(Exception("timeout")), paid(cart)))
        val state = model.store.state.value
        assertEquals(PaymentResultFailState.ContentState.UNKNOWN_ERROR, state.contentState)
        // The session shown is the SessionId passed to the model.
        assertEquals("session-1", state.sessionId)

        model.mainButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // On this screen, the main button finishes the payment, which sends PayCancel.
        assertTrue(events.contains(PayEvent.PayCancel))
        // An end that is not an error also lands on the unknown-error content and reports the
        // wrong state.
        assertEquals(PaymentResultFailState.ContentState.UNKNOWN_ERROR, fail(TransactionState.Authorized).store.state.value.contentState)
        assertTrue(events.contains(EventUnreachedState.PaymentResultFailWrongState))
    }
}
