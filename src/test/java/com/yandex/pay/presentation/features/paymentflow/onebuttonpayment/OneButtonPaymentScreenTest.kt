/*
 * Runs the real payment activity under Robolectric: the purchase opens it for "coins_small", and
 * the test waits for the card-input return-variant destination. It then navigates the host's nav
 * controller by deep link to the start route that the activity's navigation map holds for
 * OneButtonPaymentFeature. Once the main button shows a subtitle, the test checks its state and
 * title, clicks it and waits for the result fragment.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.yandex.pay.base.R
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.result.OneButtonPaymentResultFragment
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The one-button payment's flow opens its screen, which offers to pay the game's order with one button; paid on the
 * stand-in backend (unpaid), it ends on its result screen.
 */
@RunWith(RobolectricTestRunner::class)
class OneButtonPaymentScreenTest {
    /**
     * The lambda given to GamePurchase returns true only for the class names of the one-button
     * screen's fragment and its result fragment.
     */
    private val purchase = GamePurchase {
        it == OneButtonPaymentFragment::class.java.name || it == OneButtonPaymentResultFragment::class.java.name
    }

    @After
    fun stop() = purchase.stop()

    @Test
    fun theFlowShowsTheOrdersSumOnItsButtonAndPaysToItsResult() {
        val activity = purchase.open("coins_small")
        val host = purchase.host(activity)
        purchase.idleUntil { host.navController.currentDestination?.id == R.id.ypay_cardinputreturnvariantfragment }

        // The flow's route, as the payment activity's graph maps the feature to it.
        val route = (activity.component as YPayActivityComponent).navigation().getValue(OneButtonPaymentFeature::class.java).startRoute
        host.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(route)).build())
        // The wait ends once the main button's state has a subtitle; its state and title are read
        // only after that.
        purchase.idleUntil {
            (host.childFragmentManager.primaryNavigationFragment as? OneButtonPaymentFragment)?.view
                ?.findViewById<MainButton>(R.id.main_button)?.state?.subtitle != null
        }
        val button = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<MainButton>(R.id.main_button)!!
        assertEquals(MainButtonStateView.State.ENABLED, button.state.state)
        assertEquals(activity.getString(com.yandex.pay.core.strings.R.string.ypay_payment_button_continue_payment), button.state.title)

        button.performClick()
        purchase.idleUntil { host.childFragmentManager.primaryNavigationFragment is OneButtonPaymentResultFragment }
    }
}
