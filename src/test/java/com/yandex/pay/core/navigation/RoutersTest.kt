/*
 * Checks that FullscreenRouterImpl turns each call into a FullscreenCommand and resolves a feature
 * class to its start route through the destinations map. Commands issued while no navigator is
 * attached are held. They are handed over in call order once setNavigator is called. After
 * removeNavigator, commands wait for the next navigator.
 */
package com.yandex.pay.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutersTest {

    /**
     * Unconfined scopes, so commands are dispatched during the router call itself.
     */
    private val scopes = object : CoroutineScopes {
        override val main = CoroutineScope(Dispatchers.Unconfined)
        override val default = CoroutineScope(Dispatchers.Unconfined)
    }

    private interface PaymentFeature : FeaturesGraph
    private interface CartFeature : FeaturesGraph

    /**
     * Only startRoute is read here. provideFeaturesGraph throws if called.
     */
    private class Graph(override val startRoute: String) : PaymentFeature {
        override fun provideFeaturesGraph(navController: NavController): NavGraph = error("not used")
    }

    /**
     * Only PaymentFeature is mapped. CartFeature has no entry, which
     * aFeatureWithoutAGraphIsRefused relies on.
     */
    private val destinations: Map<Class<out FeaturesGraph>, FeaturesGraph> =
        mapOf(PaymentFeature::class.java to Graph("yandex-pay://payment"))

    /**
     * Records commands instead of navigating. Its activity provider throws, so nothing may ask for
     * an activity.
     */
    private class Recording : FullscreenNavigator(
        FullscreenNavigatorSettings({ error("no activity") }, NavController(RuntimeEnvironment.getApplication())),
    ) {
        val commands = mutableListOf<FullscreenCommand>()
        override fun applyCommand(command: FullscreenCommand) {
            commands += command
        }
    }

    @Test
    fun fullscreenCallsBecomeCommandsInOrderOnceANavigatorIsAttached() {
        val router = FullscreenRouterImpl(scopes, destinations)
        router.navToFlow(PaymentFeature::class.java, args = mapOf("url" to "u".toNavArg()))
        router.newRootChainFlow(PaymentFeature::class.java, args = mapOf("k" to "v"))
        // Null options and extras give a plain NavLocal(7).
        router.navToLocal(7, null, null)

        val navigator = Recording()
        router.setNavigator(navigator)
        // Once a navigator is attached, new calls follow the three held commands in order.
        router.backToScreen(3)
        router.goBack()
        router.removeNavigator()
        // Issued with no navigator attached, so it must not reach the removed one.
        router.restartFlow(PaymentFeature::class.java)

        assertEquals(
            listOf(
                FullscreenCommand.NavToGraph("yandex-pay://payment", args = mapOf("url" to "u".toNavArg())),
                FullscreenCommand.NewRootChain("yandex-pay://payment", mapOf("k" to "v")),
                FullscreenCommand.NavLocal(7),
                FullscreenCommand.BackToScreen(3),
                FullscreenCommand.Back,
            ),
            navigator.commands,
        )
        val next = Recording()
        router.setNavigator(next)
        // The next navigator gets only the RestartFlow; commands already delivered are not
        // repeated.
        assertEquals(listOf(FullscreenCommand.RestartFlow("yandex-pay://payment")), next.commands)
    }

    @Test
    fun aFeatureWithoutAGraphIsRefused() {
        val router = FullscreenRouterImpl(scopes, destinations)
        // The lookup is by class: CartFeature has no graph, so navToFlow throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { router.navToFlow(CartFeature::class.java) }
    }
}
