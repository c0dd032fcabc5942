/*
 * Tests the bottom-sheet navigation view model with a real BottomSheetRouterImpl and a map that
 * pairs each feature interface with the feature its navigation module provides. One test builds
 * the sheet's navigation graph on a plain activity. It checks the start destination, the included
 * NFC scanner graph, and that each feature's start route matches a deep link in the graph. The
 * other test checks that a router command reaches a navigator only while it is attached between
 * onResume and onPause. It also checks that a command issued while paused is delivered on the next
 * onResume.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application takes the place of the manifest's application class in these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomSheetNavViewModelTest {

    /**
     * Only mainImmediate is replaced, so work launched on it runs at once on the calling thread
     * and router commands can be observed right after each call.
     */
    private val dispatchers = object : CoroutineDispatchers by DefaultCoroutineDispatchers() {
        override val mainImmediate = Dispatchers.Unconfined
    }
    /**
     * Shared by the router and the store config.
     */
    private val scopes = DefaultCoroutineScopes(dispatchers)

    // The map the activity graph builds from its navigation modules.
    private val destinations: Map<Class<out FeaturesGraph>, FeaturesGraph> = mapOf(
        AddCardFeature::class.java to AddCardNavigationModule().provideFeature(),
        BillingContactsFeature::class.java to BillingContactsNavigationModule().provideFeature(),
        BottomSheetNavFeature::class.java to BottomSheetNavNavigationModule().provideFeature(),
        CardBindingReturnFeature::class.java to CardBindingReturnNavigationModule().provideFeature(),
        CardListFeature::class.java to CardListNavigationModule().provideFeature(),
        CartFeature::class.java to CartNavigationModule().provideFeature(),
        CashbackFeature::class.java to CashbackNavigationModule().provideFeature(),
        ErrorFeature::class.java to ErrorNavigationModule().provideFeature(),
        ExternalLinkFeature::class.java to ExternalLinkNavigationModule().provideFeature(),
        SplitInfoFeature::class.java to SplitInfoNavigationModule().provideFeature(),
        UserSettingsFeature::class.java to UserSettingsNavigationModule().provideFeature(),
    )
    /**
     * Provides the NFC scanner graph by inflating its navigation resource with the argument's
     * navInflater; it is given to the view model as an extra graph.
     */
    private val nfcGraph = FeatureNavigationProvider {
        it.navInflater.inflate(com.yandex.pay.feature.nfc.impl.R.navigation.ypay_nfc_scanner_graph)
    }
    /**
     * The same router instance is passed twice to the view model, and the tests drive it directly.
     */
    private val router = BottomSheetRouterImpl(scopes, destinations)
    private val viewModel = BottomSheetNavViewModel(
        router, DefaultStoreConfig(scopes, dispatchers), router, destinations, setOf(nfcGraph),
    )

    @Test
    fun theSheetGraphHoldsEveryFeatureAndEachRouteLeadsIntoIt() {
        // A plain FragmentActivity, set up through its lifecycle, only hosts the NavController.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity)
        // Fragment and dialog navigators are registered so that destinations of both kinds can be
        // built into the graph; container id 1 is not a view in this activity.
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        navController.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))

        // The graph starts at the add-card graph.
        val graph = viewModel.createGraph(navController, R.id.add_card_graph)

        assertEquals(R.id.add_card_graph, graph.startDestination)
        assertTrue(graph.findNode(R.id.nfc_scanner_graph) != null)
        // For these two features the start route is given a query argument, named here, with the
        // value x.
        val withArgs = mapOf(CardBindingReturnFeature::class.java to "summary", ExternalLinkFeature::class.java to "url")
        for ((cls, feature) in destinations) {
            // For example, ExternalLinkFeature's start route followed by ?url=x; features without
            // an entry use their start route unchanged.
            val uri = Uri.parse(feature.startRoute + (withArgs[cls]?.let { "?$it=x" } ?: ""))
            // A feature passes if a top-level node, or a direct child of a nested graph, has the
            // deep link; the class name labels any failure.
            assertTrue(cls.simpleName, graph.any { node -> node.hasDeepLink(uri) || hasDeepLinkInside(node, uri) })
        }
        // The contact's input while paying is the start of the billing contacts graph, with the contact's fields.
        val route = (destinations[BillingContactsFeature::class.java] as BillingContactsFeature).createOnPayScreen(null)
        assertEquals(R.id.billing_contacts_graph, route.id)
    }

    @Test
    fun theRoutersCommandsReachTheSheetOnlyWhileItIsResumed() {
        // Records commands in the order the navigator receives them.
        val applied = mutableListOf<BottomSheetCommand>()
        val navigator = object : BottomSheetNavigator {
            override fun applyCommand(command: BottomSheetCommand) {
                applied += command
            }
        }

        // Attaches the navigator; the restart issued next reaches it at once.
        viewModel.onResume(navigator)
        router.restartFlow(AddCardFeature::class.java)
        // After the pause, the close issued next must not reach the navigator right away.
        viewModel.onPause()
        router.closeBottomSheet()

        // Only the restart arrived while attached, carrying the add-card route.
        assertEquals(listOf(BottomSheetCommand.RestartFlow("yandex-pay://add_card")), applied)
        viewModel.onResume(navigator)
        // The close issued while paused is delivered on the next resume, with a null result.
        assertEquals(BottomSheetCommand.Close(null), applied.last())
    }

    /**
     * Looks only one level deep: direct children of a nested graph, not graphs nested further.
     */
    private fun hasDeepLinkInside(node: androidx.navigation.NavDestination, uri: Uri): Boolean =
        node is androidx.navigation.NavGraph && node.any { it.hasDeepLink(uri) }
}
