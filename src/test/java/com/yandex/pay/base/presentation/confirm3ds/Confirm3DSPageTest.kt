/*
 * Checks that the 3-D Secure confirmation fragment, driven only by its store's state, opens the
 * bank page in a web view with the headers and cookies that state carries. A test host supplies
 * both the store and the web view facade, and a fragment subclass reads both from it, so state can
 * be pushed without a view model. The fragment is attached and the looper idled first. A reducer
 * then switches the UI state to Open3DS and the looper is idled again before the web view is
 * inspected.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Confirm3DSPageTest {

    /**
     * One object fills both roles the fragment asks for; its store starts from the given state and
     * runs intents unconfined on MainScope.
     */
    internal class Host(initial: State) : StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {
        override val store = Store<State, Confirm3DsSideEffect>(initial, MainScope(), object : StoreConfig {
            override val intentContext: CoroutineContext = Dispatchers.Unconfined
        })

        /**
         * Each call builds a new provider and returns the facade from that provider.
         */
        override suspend fun provideWebViewFacade(): WebViewFacade = WebViewFacadeProviderImpl().provideWebViewFacade()
    }

    internal class Screen : BaseConfirm3DSFragment() {
        /**
         * This must be set before the fragment is added, since both overrides read it and an unset
         * lateinit throws when read.
         */
        lateinit var host: Host
        override val storeHost: StoreHost<State, Confirm3DsSideEffect> get() = host
        override val confrim3DSViewModel: Confrim3DSViewModelFacade get() = host
    }

    @Test
    fun theChallengeOpensTheBankPageWithTheSessionCookieAndHeaders() {
        val url = "http://127.0.0.1:8080/3ds/tx-1"
        val host = Host(State(Description(null, null, null), Confirm3DsUiState.Initial))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen().also { it.host = host }
        // commitNow attaches the fragment synchronously, and the idle that follows lets its
        // initial state handling run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Only uiState changes here; the reducer copies the rest of the state unchanged.
        host.store.intent {
            reducer {
                state.copy(
                    uiState = Confirm3DsUiState.Open3DS(
                        url,
                        mapOf("X-Trace" to "1"),
                        listOf(WebViewCookie(url, "Session_id=OAUTH_PREFIXtoken")),
                    )
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val container = screen.requireView().findViewById<ViewGroup>(com.yandex.pay.base.R.id.ypay_confirm_3ds_web_view_container)!!
        // The web view is expected as the container's first child. Robolectric's shadow records
        // the last URL and extra headers passed to loadUrl.
        val web = container.getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(mapOf("X-Trace" to "1"), shadowOf(web).lastAdditionalHttpHeaders)
        // The cookie is looked up by host name only, and that host matches the URL the cookie was
        // set for.
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").orEmpty().contains("Session_id=OAUTH_PREFIXtoken"))
    }
}
