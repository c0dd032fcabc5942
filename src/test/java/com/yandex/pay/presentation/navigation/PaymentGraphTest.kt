package com.yandex.pay.presentation.navigation

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.FragmentNavigator
import com.yandex.pay.bolt.R
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule
import com.yandex.pay.presentation.navigation.screen.PayPaymentScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentGraphTest {

    @Test
    fun thePaymentRouteOpensTheSheetAndEachPayingScreenIsReachable() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity)
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val feature = PaymentNavigationModule().providePayment()

        val graph = feature.provideFeaturesGraph(navController)

        assertEquals(R.id.payment_graph, graph.id)
        assertEquals(R.id.ypay_paymentfragment, graph.startDestination)
        assertTrue(graph.hasDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(feature.startRoute)).build()))
        val screens = mapOf(
            PayPaymentScreens.LoadingScreen to R.id.ypay_paymentloadingfragment,
            PayPaymentScreens.Payment3DSScreen to R.id.ypay_paymentconfirm3dsfragment,
            PayPaymentScreens.SuccessScreen to R.id.ypay_paymentresultfragment,
            PayPaymentScreens.ErrorScreen to R.id.ypay_paymentresultfailfragment,
        )
        for ((screen, destination) in screens) {
            assertEquals(destination, graph.getAction(screen.screenKey)?.destinationId)
        }
    }
}
