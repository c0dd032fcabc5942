package com.yandex.pay.base.presentation.infoscreens

import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.Quantity
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cart details, cashback info and external link screens, each doing its one job. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoScreensTest {

    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val mainImmediate = kotlinx.coroutines.Dispatchers.Unconfined
    }
    private val storeConfig = DefaultStoreConfig(DefaultCoroutineScopes(dispatchers), dispatchers)
    private val router = FullscreenRouterImpl(DefaultCoroutineScopes(dispatchers), emptyMap())
    private val metrica = object : Metrica() {
        override fun send(event: Event) = Unit
        override fun sendError(rtmError: RtmError) = Unit
    }

    @Test
    fun theCartScreenListsThePricedCart() = runBlocking {
        val carts = CartInfoRepositoryImpl()
        val viewModel = CartViewModel(router, storeConfig, GetCartInfoFlowUseCase(dispatchers, carts), metrica)
        val priced = CartDetails(Cart(listOf(CartItem("coins", Quantity("2"), "Pouch of coins", "150.00")), "150.00"), CurrencyCode.RUB)
        carts.reduce { priced }

        assertEquals(priced, withTimeout(5_000) { viewModel.store.state.first { it.cart != null } }.cart)
    }

    @Test
    fun theCashbackScreenShowsTheLimits() = runBlocking {
        val cashback = CashbackRepositoryImpl()
        val viewModel = CashbackViewModel(storeConfig, router, GetCashbackLimitsUseCase(cashback), metrica)
        cashback.reduce { Cashback("30", "5", CashbackLimits("2970", "3000"), "0", "30", "0", "0") }

        assertEquals(CashbackLimits("2970", "3000"), withTimeout(5_000) { viewModel.store.state.first { it.limits != null } }.limits)
    }

    @Test
    fun theExternalLinkScreenOpensItsUrl() = runBlocking {
        val viewModel = ExternalLinkViewModel(
            storeConfig, router, WebViewFacadeProviderImpl(), SavedStateHandle(mapOf("url" to "https://127.0.0.1/terms")),
        )

        val page = viewModel.openLink(RuntimeEnvironment.getApplication())

        assertEquals("https://127.0.0.1/terms", shadowOf(page.getView() as WebView).lastLoadedUrl)
    }
}
