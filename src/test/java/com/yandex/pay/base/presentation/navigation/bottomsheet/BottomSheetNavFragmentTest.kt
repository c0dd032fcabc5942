/*
 * Runs the bottom sheet over a payment activity using the SheetOverPayment set-up, whose Below
 * fragment collects sheet results. One test opens the split-info graph with an argument, checks
 * the sheet's screen and dialog, closes with a result and checks that Below got it. Another
 * presses the change-split-card submit button and expects an Error result. The last navigates
 * forward inside the sheet, goes back, then closes through the dialog's back and expects no
 * result. Each step waits with idleUntil until the expected screen, or the sheet's absence, is
 * seen.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import androidx.core.os.bundleOf
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoFragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardFragment
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsFragment
import com.yandex.pay.presentation.navigation.screen.ChangeSplitCardScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom sheet over the payment activity, on the stand-in backend: its screens run inside it, its result reaches the screen below. */
@RunWith(RobolectricTestRunner::class)
internal class BottomSheetNavFragmentTest : SheetOverPayment() {

    @Test
    fun aSheetShowsItsFeatureInsideAndHandsItsResultBelow() {
        // Returns only after Below is the page host's primary screen.
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        // The sheet is opened through the full-screen router, and the isUpgraded argument travels
        // as a navigation argument.
        dependencies.fullscreenRouter.openBottomSheetWith(R.id.ypay_split_info_graph, mapOf("isUpgraded" to false.toNavArg()))
        idleUntil { sheetScreen(activity) is SplitInfoFragment }
        // The getBoolean default is true, so the check fails if the argument is missing, not only
        // if it is true.
        assertEquals(false, sheetScreen(activity)!!.requireArguments().getBoolean("isUpgraded", true))
        // The sheet is a dialog fragment among the page host's children, and its dialog must be
        // showing.
        assertTrue(sheet(activity)!!.requireDialog().isShowing)

        // The result is handed to the bottom-sheet router, not to the sheet fragment directly.
        dependencies.bottomSheetRouter.closeBottomSheetWithResult(CreditPaymentMethodSettingResult.Success)
        idleUntil { sheet(activity) == null }
        // Exactly one result reaches Below's listener: the one passed to close.
        assertEquals(listOf<BottomSheetResult>(CreditPaymentMethodSettingResult.Success), results)
        // Once the sheet is gone, Below is the page host's primary screen again.
        assertTrue(pageHost(activity).childFragmentManager.primaryNavigationFragment is Below)
    }

    @Test
    fun changingTheSplitCardClosesTheSheetWithItsOutcome() {
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        // This graph id comes from another module's resources, so it is named by its full R path.
        dependencies.fullscreenRouter.openBottomSheetWith(com.yandex.pay.bolt.R.id.change_split_card_graph)
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }

        // Without the bank's SDK no method can be set for the card: the sheet closes with the error.
        sheetScreen(activity)!!.requireView().findViewById<MainButton>(R.id.ypay_submit_button)!!.performClick()
        // The sheet must close on its own after the press, with no router call from the test.
        idleUntil { sheet(activity) == null }
        // Only the Error result, once.
        assertEquals(listOf<BottomSheetResult>(CreditPaymentMethodSettingResult.Error), results)
    }

    @Test
    fun backInTheSheetReturnsToTheScreenBeforeThenClosesTheSheet() {
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        dependencies.fullscreenRouter.openBottomSheetWith(com.yandex.pay.bolt.R.id.change_split_card_graph)
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }
        // Navigates within the sheet to the bind-card 3DS screen by its screen key, with its
        // url3ds argument in a bundle.
        dependencies.bottomSheetRouter.navToScreenRoute(
            ScreenRoute(ChangeSplitCardScreen.BindCard3DSScreen.screenKey, bundleOf("url3ds" to "https://bank.example/3ds")),
        )
        idleUntil { sheetScreen(activity) is BindCard3dsFragment }

        // goBack pops only the 3DS screen; the sheet stays open on its first screen.
        dependencies.bottomSheetRouter.goBack()
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }
        // The system back of the sheet's window reaches the screen, whose back on the sheet's first screen closes it.
        sheet(activity)!!.requireDialog().onBackPressed()
        // The dialog's back on the first screen removes the whole sheet.
        idleUntil { sheet(activity) == null }
        // Closing by back hands Below no result at all.
        assertEquals(emptyList<BottomSheetResult>(), results)
    }
}
