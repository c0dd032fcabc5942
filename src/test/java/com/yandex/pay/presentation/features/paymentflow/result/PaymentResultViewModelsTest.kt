package com.yandex.pay.presentation.features.paymentflow.result

import android.os.Looper
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.Quantity
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.metrica.events.EventUnreachedState
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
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

    private val events = mutableListOf<Event>()
    private val metrica = object : Metrica() {
        override fun send(event: Event) { events += event }
        override fun sendError(rtmError: RtmError) = Unit
    }
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val default = Dispatchers.Unconfined
    }
    private val config = object : StoreConfig {
        override val intentContext: CoroutineContext = Dispatchers.Unconfined
    }
    private val router = FullscreenRouterImpl(object : CoroutineScopes {
        override val main: CoroutineScope = MainScope()
        override val default: CoroutineScope = MainScope()
    }, emptyMap())
    private val finish = FinishPaymentHandler(
        router, metrica, PaymentResultRepositoryImpl(),
        object : PaymentSessionController {
            override fun clearAllSessions() = Unit
            override fun clearSession(sessionKey: PaymentSessionKey) = Unit
        },
        InternalSdkDependencies(), PaymentSessionKey("session-1"),
    )
    private val users = UserDetailsRepositoryImpl()

    /** The interactor as the result screens find it: the payment has ended in [end]. */
    private class Ended(end: TransactionState) : PaymentInteractor {
        private val state = MutableStateFlow(end)
        override fun transactionState() = state
        override fun processPayment(splitPlan: SplitPlan?) = emptyFlow<TransactionState>()
        override suspend fun reset() { state.value = TransactionState.NotStarted }
    }

    private val card = UserCard(CardId("card-1"), "card-1", "1111", CardNetwork.VISA, "", null, true, YaBankData(isPlus = false, isSberbank = false))

    private fun paid(cart: Cart) = TransactionState.TransactionData(
        CurrencyCode.RUB, OrderId("order-1"), cart, MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null), null, card,
        Cashback("3", "", null, "", "", "", ""),
    )

    private fun success(end: TransactionState): PaymentResultSuccessState {
        val model = PaymentResultSuccessViewModel(config, router, Ended(end), finish, metrica, GetUserDetailsUseCase(dispatchers, users))
        shadowOf(Looper.getMainLooper()).idle()
        return model.store.state.value
    }

    @Test
    fun aPaidCartShowsItsSumCardCashbackAndTheItemsThatHaveATitleAndTotal() {
        users.reduce { UserDetailsState.Data(UserDetails("u1", "Ann", null, null)) }
        val cart = Cart(
            listOf(CartItem("coins", Quantity("2"), "Pouch of coins", "150.00"), CartItem("gift", Quantity("1"), null, "0.00")),
            total = "150.00",
            discounts = listOf(Discount("10.5"), Discount("x")),
        )

        val state = success(TransactionState.Success(paid(cart)))

        assertEquals(PaymentResultItem.Summary(CurrencyCode.RUB, "150.00", 3, null), state.content.summary)
        assertEquals(PaymentResultItem.PaymentCard(card), state.content.paymentCard)
        assertEquals(PaymentResultItem.Total(CurrencyCode.RUB, "150.00"), state.content.total)
        val shown = state.content.cart!!
        assertEquals(listOf(CartAdapterDelegateContract.Product("Pouch of coins", CurrencyCode.RUB, "150.00", "2")), shown.cartItemList)
        assertEquals(10.5, shown.totalDiscount!!.discount, 0.0)
        assertEquals("Ann", state.avatarState!!.initials)
    }

    @Test
    fun anEndThatIsNoSuccessLeavesTheScreenEmptyAndIsReported() {
        val state = success(TransactionState.Authorized)

        assertEquals(PaymentResultSuccessState.DEFAULT_STATE.content, state.content)
        assertTrue(events.contains(EventUnreachedState.PaymentResultSuccessWrongState))
    }
}
