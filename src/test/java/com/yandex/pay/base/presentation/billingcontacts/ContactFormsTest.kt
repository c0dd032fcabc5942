package com.yandex.pay.base.presentation.billingcontacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactFragment
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.base.presentation.navigation.destination.BillingContactsDestination
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.main.YPayActivity
import cotw.Engine
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The contact's forms over the payment activity on the stand-in backend: while paying, and from the contact list. */
@RunWith(RobolectricTestRunner::class)
class ContactFormsTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val results = mutableListOf<BottomSheetResult>()
    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)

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
        backend.stop()
        System.clearProperty("ypay.backend.url")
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
        val calls = File.createTempFile("calls", ".txt")
        calls.writeText("new billing com.garbevel.nsYandexBilling.nsYandexBilling\n" +
            "call billing nsYandexBilling_Start m-contacts Shop https://shop.example true\ncall billing nsYandexBilling_Purchase coins_small\n")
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
        idleUntil { screen(activity) is Below }
        return activity
    }

    private fun pageHost(activity: YPayActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.ypay_container) as NavHostFragment

    private fun screen(activity: YPayActivity) = pageHost(activity).childFragmentManager.primaryNavigationFragment

    private fun sheet(activity: YPayActivity) =
        pageHost(activity).childFragmentManager.fragments.filterIsInstance<BottomSheetNavFragment>().firstOrNull()

    private fun sheetScreen(activity: YPayActivity): Fragment? =
        (sheet(activity)?.childFragmentManager?.findFragmentById(R.id.ypay_bottom_sheet_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)

    private fun contacts() = runBlocking { session.pay.getContacts().getOrThrow().contacts }

    @Test
    fun theContactTypedWhilePayingIsSavedAndClosesTheSheetWithItsResult() {
        val activity = paymentActivity()
        val router = (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter
        router.openBottomSheetWith(BillingContactsDestination().createOnPayScreen(null))
        idleUntil { sheetScreen(activity) is CreateBillingContactFragment }

        val form = sheetScreen(activity)!!
        form.type(R.id.ypay_contact_first_name, "Ann")
        form.type(R.id.ypay_contact_last_name, "Lee")
        form.type(R.id.ypay_contact_email, "ann@example.com")
        form.type(R.id.ypay_contact_phone, "+79001234567")
        form.requireView().findViewById<View>(R.id.ypay_main_button)!!.performClick()
        idleUntil { sheet(activity) == null }

        assertEquals(listOf<BottomSheetResult>(SuccessCreateContactResult), results)
        val saved = contacts().single()
        assertEquals(listOf("Ann", "Lee", "ann@example.com", "+79001234567"), listOf(saved.firstName, saved.lastName, saved.email, saved.phone))
    }

    @Test
    fun theContactListOpensTheFormWhichSavesAnEdit() {
        val id = runBlocking { session.pay.createContact(ContactDto(firstName = "Bob", lastName = "Ray", email = "bob@example.com", phone = "+79007654321")).getOrThrow().id!! }
        val activity = paymentActivity()
        (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter.navToFlow(BillingContactsFeature::class.java)
        idleUntil { (screen(activity) as? BillingContactListFragment)?.view?.findViewById<View>(R.id.ypay_billing_contact_edit) != null }
        screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.ypay_contact_list)!!
            .findViewById<View>(R.id.ypay_billing_contact_edit)!!.performClick()
        idleUntil { screen(activity) is EditContactFragment }

        val form = screen(activity)!!
        assertEquals("Bob", form.requireView().findViewById<EditText>(R.id.ypay_contact_first_name)!!.text.toString())
        form.type(R.id.ypay_contact_last_name, "Roy")
        form.requireView().findViewById<View>(R.id.ypay_main_button)!!.performClick()
        idleUntil { screen(activity) is BillingContactListFragment }

        val saved = contacts().single()
        assertEquals(listOf(id, "Bob", "Roy"), listOf(saved.id, saved.firstName, saved.lastName))
    }
}
