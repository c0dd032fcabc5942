/*
 * Drives a game purchase with no bound card through its first-card screen in Robolectric. It opens
 * the purchase and waits for the card-input fragment, types the number, and presses the bottom
 * button. It then fills expiry and CVN and presses again. Next it polls the 3DS fragment's store
 * until its UI state is an open-3DS page, and passes that page's challenge URL to the session's
 * confirm3ds. The test ends by waiting until the host's nav controller is on the payment
 * destination.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow

import android.view.View
import android.widget.EditText
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSFragment
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A player without a card buys in the game: the first card's screen binds the typed card and hands over to the payment. */
@RunWith(RobolectricTestRunner::class)
class FirstCardInputTest {
    /**
     * The filter lambda receives a name and keeps those that contain the card-input-flow package
     * segment.
     */
    private val purchase = GamePurchase { ".cardinputflow." in it }

    @After
    fun stop() = purchase.stop()

    /**
     * The current screen is the host's primary navigation fragment, which is null until the host
     * has a primary fragment set.
     */
    private fun YPayActivity.screen() = purchase.host(this).childFragmentManager.primaryNavigationFragment

    @Test
    fun aValidFirstCardIsBoundWithItsBanksPageAndHandedOverToThePayment() {
        val activity = purchase.open("coins_small")
        // The safe cast keeps the wait going until the card-input fragment is current and has
        // created its view.
        purchase.idleUntil { (activity.screen() as? CardInputReturnVariantFragment)?.view != null }
        val view = activity.screen()!!.requireView()
        val button = view.findViewById<View>(R.id.ypay_bottom_button)!!
        view.findViewById<EditText>(R.id.ypay_pan_input_text)!!.setText("4111111111111111")
        // The condition is already true, so this call only gives the helper's idling a chance to
        // run between typing and pressing.
        purchase.idleUntil { true }
        // The first press comes after the number alone; expiry and CVN go into the same view only
        // afterwards.
        button.performClick()
        view.findViewById<EditText>(R.id.ypay_expiration_date_input_text)!!.setText("1230")
        view.findViewById<EditText>(R.id.ypay_cvn_input_text)!!.setText("123")
        purchase.idleUntil { true }
        button.performClick()

        var page: Confirm3DsUiState.Open3DS? = null
        purchase.idleUntil {
            // The chain stays null until the 3DS fragment, its store host and an Open3DS UI state
            // all exist, so page keeps the value seen when the wait ends.
            page = (activity.screen() as? CardReturnVariant3DSFragment)?.storeHost?.store?.state?.value?.uiState as? Confirm3DsUiState.Open3DS
            page != null
        }
        // The URL comes from the state the 3DS screen holds, not from a fixed value.
        purchase.session.confirm3ds(page!!.challengeUrl)
        val navController = purchase.host(activity).navController
        // Reaching the payment destination is the test's only success condition; no assertion
        // follows.
        purchase.idleUntil { navController.currentDestination?.id == R.id.ypay_paymentfragment }
    }
}
