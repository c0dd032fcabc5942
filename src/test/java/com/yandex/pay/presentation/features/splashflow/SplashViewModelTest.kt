package com.yandex.pay.presentation.features.splashflow

import androidx.navigation.NavController
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.network.converters.OrderConverters
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.bolt.R
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.pay.session.PaymentSessionController
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The splash: it loads what the payment needs on the stand-in backend, then opens the next flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashViewModelTest {

    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)
    private val dispatchers = session.dispatchers
    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Witch Match"), null)
    private val router = FullscreenRouterImpl(
        DefaultCoroutineScopes(dispatchers),
        mapOf(PaymentFeature::class.java to PaymentDestination(), AuthorizationFeature::class.java to AuthorizationDestination()),
    )
    private val commands = CopyOnWriteArrayList<FullscreenCommand>()
    private val cards = UserCardsRepositoryImpl()
    private val defaultMethod = DefaultUserPaymentMethodRepository()
    private val users = UserDetailsRepositoryImpl()
    private val billing = BillingContactsRepositoryImpl()
    private val authEvents = MutableSharedFlow<AuthFeatureEvent>(replay = 1)

    private fun splash(vararg products: String): SplashViewModel {
        val data = PaymentData.CartFlowData(
            PaymentCart(products.map { Product(it, Quantity("1")) }), CurrencyCode.RUB, PaymentType.InApp, OrderId("o-1"),
        )
        val sheets = PaymentSheetRepositoryImpl(data, CreatePaymentSheetUseCase(dispatchers, BaseConfig(merchant, Environment.SANDBOX)), PaymentSheetMemoryCache())
        val converters = OrderConverters()
        val details = GetPaymentDetailsCartFlowUseCase(
            dispatchers, sheets, RequiredFieldsRepositoryImpl(), CashbackRepositoryImpl(),
            RenderDetailsRepository(GetRenderDetailsUseCase(BackendGetRenderDetailsUseCase(dispatchers, converters, session.pay)), RenderDetailsCache(), sheets),
            RequestBoltCashbackUseCase(BackendGetBoltCashbackUseCase(dispatchers, session.pay)),
            merchant, CartInfoRepositoryImpl(), session.metrica,
        )
        val sessions = object : PaymentSessionController {
            override fun clearAllSessions() = Unit
            override fun clearSession(sessionKey: PaymentSessionKey) = Unit
        }
        return SplashViewModel(
            DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers),
            router,
            FeaturesFactoriesHolder(emptyMap()),
            GetCardsUseCase(dispatchers, GetCardsStateUseCase(dispatchers, cards)),
            GetSbpTokensUseCase(dispatchers, UserSbpTokensRepositoryImpl()),
            defaultMethod,
            users,
            details,
            GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billing)),
            session.auth,
            object : AuthFeature {
                override val authEvents = this@SplashViewModelTest.authEvents
                override fun startAuth() {
                    authEvents.tryEmit(AuthFeatureEvent.AuthCancelled)
                }
            },
            FinishPaymentHandler(router, session.metrica, PaymentResultRepositoryImpl(), sessions, InternalSdkDependencies(), PaymentSessionKey("k")),
        )
    }

    /** The session's middlewares have loaded the player's card, details and contacts. */
    private fun loaded() {
        val card = session.userCard()
        cards.reduce { UserCardState.Data(listOf(card)) }
        defaultMethod.reduce { DefaultPaymentMethodRepositoryState.Data(card) }
        users.reduce { UserDetailsState.Data(UserDetails("uid", "Ann", null, null)) }
        billing.reduce { BillingContactsState.Data(emptyMap()) }
    }

    private fun showUntilNavigated(viewModel: SplashViewModel): FullscreenCommand {
        val navigator = object : FullscreenNavigator(
            FullscreenNavigatorSettings({ error("no activity") }, NavController(RuntimeEnvironment.getApplication())),
        ) {
            override fun applyCommand(command: FullscreenCommand) {
                commands += command
            }
        }
        router.setNavigator(navigator)
        viewModel.onFragmentResumed()
        val deadline = System.currentTimeMillis() + 10_000
        while (commands.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return commands.single()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun aSignedInPlayerWithACardGoesOnToThePaymentSheet() {
        loaded()

        val command = showUntilNavigated(splash("coins_small")) as FullscreenCommand.NewRootChain

        assertEquals("yandex-pay://payment", command.rootLink)
        assertEquals(R.id.splash_graph, command.navOptions?.popUpTo)
    }

    @Test
    fun aPlayerWhoLeavesTheSignInGoesToTheSignInFlow() {
        runBlocking { session.auth.logout() }

        val command = showUntilNavigated(splash("coins_small")) as FullscreenCommand.NewRootChain

        assertEquals("yandex-pay://authorized", command.rootLink)
    }

    @Test
    fun aCartTheBackendRefusesShowsTheServerError() {
        loaded()

        val command = showUntilNavigated(splash("no_such_product")) as FullscreenCommand.NavLocal

        assertEquals(R.id.ypay_action_global_ypay_server_error_fragment, command.id)
    }
}
