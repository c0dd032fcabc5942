package com.yandex.pay.base.presentation.billingcontacts

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import com.yandex.pay.presentation.main.GamePurchase
import com.yandex.pay.presentation.main.YPayActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact's forms over the payment activity on the stand-in backend: while paying, and from the contact list. */
@RunWith(RobolectricTestRunner::class)
class ContactFormsTest {
    private val results = mutableListOf<BottomSheetResult>()
    private val purchase = GamePurchase({ Below(results) }) { !it.endsWith("CardInputReturnVariantFragment") }
    private val session = purchase.session

    /** The screen below the sheet (the first card's screen, which is not in the build). */
    class Below(private val results: MutableList<BottomSheetResult>) : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            listenBottomSheetResult { results += it }
        }
    }

    @After
    fun stop() = purchase.stop()

    private fun idleUntil(done: () -> Boolean) = purchase.idleUntil(done)

    /** The game's purchase opens the payment activity, which loads the payment and shows the first card's screen. */
    private fun paymentActivity(): YPayActivity {
        val activity = purchase.open("coins_small")
        idleUntil { pageHost(activity).childFragmentManager.primaryNavigationFragment is Below }
        return activity
    }

    private fun pageHost(activity: YPayActivity) = purchase.host(activity)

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
