/*
 * Checks four info screens reached from a game purchase's payment sheet: cart, cashback, external
 * link and user settings. Each test binds a card, opens the purchase and waits for the payment
 * fragment. It then asks the full-screen router from the activity's feature dependencies to open
 * one feature. The helpers read the current screen from the nav host, flatten each list row into
 * its visible texts, and poll until the expected row count appears. The assertions compare those
 * texts or, for the link, the URL the web view last loaded.
 */
package com.yandex.pay.base.presentation.infoscreens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartFragment
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackFragment
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkFragment
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsFragment
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFragment
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment sheet's info screens, opened from the game's purchase through the activity's router on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensShownTest {
    /**
     * Every name passes this filter, unlike the card-input test, which narrows it to its own
     * package.
     */
    private val purchase = GamePurchase { true }

    @After
    fun stop() = purchase.stop()

    /**
     * Forwards the condition by name to the purchase's wait.
     */
    private fun idleUntil(done: () -> Boolean) = purchase.idleUntil(done = done)

    /** The payment activity of the game's purchase, once its sheet shows; [feature] is then opened as the sheet's handlers open it. */
    private fun open(feature: Class<out FeaturesGraph>, args: Map<String, NavigationArg<*>> = emptyMap()): YPayActivity {
        // The card is bound in the session before opening; the wait below expects the payment
        // fragment as the first screen.
        purchase.session.bindCard("5555555555554444")
        val activity = purchase.open("coins_medium")
        // The feature is opened only once the payment fragment is primary, so it is the screen
        // that a back press from the cart returns to.
        idleUntil { screen(activity) is PaymentFragment }
        (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter.navToFlow(feature, args)
        return activity
    }

    /**
     * Null until the host has a primary navigation fragment.
     */
    private fun screen(activity: YPayActivity): Fragment? = purchase.host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * Walks the views depth-first. A TextView yields its text only if it is shown and non-empty,
     * and a ViewGroup joins its children's texts in index order. Any other view yields nothing.
     * For example, a row with a visible title and a hidden subtitle gives a one-element list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the list [id] on [activity]'s screen of type [T], once the list shows [count] rows. */
    private inline fun <reified T : Fragment> rows(activity: YPayActivity, id: Int, count: Int): List<List<String>> {
        // Kept outside the lambda so the rows read on the pass that ends the wait are returned.
        var rows = emptyList<List<String>>()
        idleUntil {
            // Null while the current screen is not a T or has no view yet, and rows then becomes
            // an empty list.
            val list = (screen(activity) as? T)?.view?.findViewById<ViewGroup>(id)
            rows = list?.let { (0 until it.childCount).map { row -> texts(it.getChildAt(row)) } }.orEmpty()
            // Only the number of child rows is checked; their texts are taken as read on that same
            // pass.
            rows.size == count
        }
        return rows
    }

    @Test
    fun theCartScreenListsThePricedCartAndBackReturnsToTheSheet() {
        val activity = open(CartFeature::class.java)
        // Destructures the two rows: the item row first, then the total row.
        val (item, total) = rows<CartFragment>(activity, R.id.ypay_cart_recycler_view, 2)
        assertEquals("Chest of coins", item[0])
        assertEquals("Cart quantity: 1", item[1])
        // The price is matched as a substring, so surrounding currency or spacing does not matter;
        // the message shows the actual text on failure.
        assertTrue(item[2], item[2].contains("229"))
        assertEquals("Cart total amount", total[0])
        assertTrue(total[1], total[1].contains("229"))

        // Pressing the cart's back button must bring the payment fragment back as the primary
        // screen.
        screen(activity)!!.requireView().findViewById<View>(R.id.ypay_cart_back_button)!!.performClick()
        idleUntil { screen(activity) is PaymentFragment }
    }

    @Test
    fun theCashbackScreenShowsThatTheBackendGaveNoLimits() {
        val activity = open(CashbackFeature::class.java)
        assertEquals(
            listOf(listOf("Cashback info title"), listOf("Cashback info no Plus points placeholder text")),
            rows<CashbackFragment>(activity, R.id.ypay_cashback_recycler_view, 2),
        )
    }

    @Test
    fun theExternalLinkScreenLoadsItsUrl() {
        // The URL travels as a navigation argument under the key url.
        val activity = open(ExternalLinkFeature::class.java, mapOf("url" to "https://shop.example/terms".toNavArg()))
        var page: WebView? = null
        idleUntil {
            // The web view is expected to be the first child of the fragment's root view group.
            page = ((screen(activity) as? ExternalLinkFragment)?.view as? ViewGroup)?.getChildAt(0) as? WebView
            page != null
        }
        // Robolectric's WebView shadow records the last URL passed to it for loading.
        assertEquals("https://shop.example/terms", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theUserSettingsScreenShowsTheAccountAndTheBillingContact() {
        // Each inner list holds one row's visible texts in view order: account title and subtitle,
        // then the billing contact title.
        val activity = open(UserSettingsFeature::class.java)
        assertEquals(
            listOf(listOf("User settings account title", "User settings account subtitle"), listOf("User settings billing contact title")),
            rows<UserSettingsFragment>(activity, R.id.ypay_user_settings_recycler_view, 2),
        )
    }
}
