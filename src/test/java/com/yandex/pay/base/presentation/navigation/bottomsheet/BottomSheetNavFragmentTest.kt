package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoFragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardFragment
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsFragment
import com.yandex.pay.presentation.main.YPayActivity
import com.yandex.pay.presentation.navigation.screen.ChangeSplitCardScreen
import cotw.Engine
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The bottom sheet over the payment activity, on the stand-in backend: its screens run inside it, its result reaches the screen below. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetNavFragmentTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val results = mutableListOf<BottomSheetResult>()

    /** The screen below the sheet (the first card's screen, which is not in the build). */
    class Below(private val results: MutableList<BottomSheetResult>) : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            listenBottomSheetResult { results += it }
        }
    }

    @After
    fun stop() {
        controllers.reversed().filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        System.clearProperty("cotw.calls")
        Engine.nativeCalls.clear()
    }

    companion object {
        // One backend and a merchant of its own for the class: the SDK keeps each merchant's session, with the
        // backend address it was built with, as long as the process.
        private val backend = PaymentBackend().start()

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
            System.clearProperty("ypay.backend.url")
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The game's purchase opens the payment activity, which loads the payment and shows the first card's screen. */
    private fun paymentActivity(): YPayActivity {
        StandInSession(backend)
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-sheet Shop https://shop.example true\ncall billing nsYandexBilling_Purchase coins_small\n")
        System.setProperty("cotw.calls", calls.path)
        val app = RuntimeEnvironment.getApplication()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val game = Robolectric.buildActivity(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).setup()
        controllers += game
        idleUntil { Engine.callsDone }
        val bridgeIntent = shadowOf(game.get()).nextStartedActivityForResult.intent
        val bridge = Robolectric.buildActivity(Class.forName(bridgeIntent.component!!.className).asSubclass(Activity::class.java), bridgeIntent).setup()
        controllers += bridge
        val intent: Intent = shadowOf(bridge.get()).nextStartedActivityForResult.intent

        val controller = Robolectric.buildActivity(YPayActivity::class.java, intent).create()
        controllers += controller
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith("CardInputReturnVariantFragment")) Below(results) else super.instantiate(classLoader, className)
        }
        val activity = controller.start().postCreate(null).resume().visible().get()
        idleUntil { pageHost(activity).childFragmentManager.primaryNavigationFragment is Below }
        return activity
    }

    private fun pageHost(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.ypay_container) as NavHostFragment

    private fun sheet(activity: YPayActivity) =
        pageHost(activity).childFragmentManager.fragments.filterIsInstance<BottomSheetNavFragment>().firstOrNull()

    /** The screen that the sheet shows. */
    private fun sheetScreen(activity: YPayActivity): Fragment? =
        (sheet(activity)?.childFragmentManager?.findFragmentById(R.id.ypay_bottom_sheet_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun aSheetShowsItsFeatureInsideAndHandsItsResultBelow() {
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        dependencies.fullscreenRouter.openBottomSheetWith(R.id.ypay_split_info_graph, mapOf("isUpgraded" to false.toNavArg()))
        idleUntil { sheetScreen(activity) is SplitInfoFragment }
        assertEquals(false, sheetScreen(activity)!!.requireArguments().getBoolean("isUpgraded", true))
        assertTrue(sheet(activity)!!.requireDialog().isShowing)

        dependencies.bottomSheetRouter.closeBottomSheetWithResult(CreditPaymentMethodSettingResult.Success)
        idleUntil { sheet(activity) == null }
        assertEquals(listOf<BottomSheetResult>(CreditPaymentMethodSettingResult.Success), results)
        assertTrue(pageHost(activity).childFragmentManager.primaryNavigationFragment is Below)
    }

    @Test
    fun changingTheSplitCardClosesTheSheetWithItsOutcome() {
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        dependencies.fullscreenRouter.openBottomSheetWith(com.yandex.pay.bolt.R.id.change_split_card_graph)
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }

        // Without the bank's SDK no method can be set for the card: the sheet closes with the error.
        sheetScreen(activity)!!.requireView().findViewById<MainButton>(R.id.ypay_submit_button)!!.performClick()
        idleUntil { sheet(activity) == null }
        assertEquals(listOf<BottomSheetResult>(CreditPaymentMethodSettingResult.Error), results)
    }

    @Test
    fun backInTheSheetReturnsToTheScreenBeforeThenClosesTheSheet() {
        val activity = paymentActivity()
        val dependencies = activity.projectFeatureDependencies as NfcFeatureDependencies
        dependencies.fullscreenRouter.openBottomSheetWith(com.yandex.pay.bolt.R.id.change_split_card_graph)
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }
        dependencies.bottomSheetRouter.navToScreenRoute(
            ScreenRoute(ChangeSplitCardScreen.BindCard3DSScreen.screenKey, bundleOf("url3ds" to "https://bank.example/3ds")),
        )
        idleUntil { sheetScreen(activity) is BindCard3dsFragment }

        dependencies.bottomSheetRouter.goBack()
        idleUntil { sheetScreen(activity) is ChangeSplitCardFragment }
        // The system back of the sheet's window reaches the screen, whose back on the sheet's first screen closes it.
        sheet(activity)!!.requireDialog().onBackPressed()
        idleUntil { sheet(activity) == null }
        assertEquals(emptyList<BottomSheetResult>(), results)
    }
}
