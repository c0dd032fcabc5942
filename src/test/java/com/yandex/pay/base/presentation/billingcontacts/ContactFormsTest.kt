/*
 * Runs the contact forms inside YPayActivity through SheetOverPayment, which supplies the
 * activity, the sheet and page helpers, idleUntil and the results list. One test opens the create
 * form as a bottom sheet and checks the result it closes with and the contact saved on the
 * backend. The other reaches the edit form from the contact list and checks that saving keeps the
 * contact's id. Saved contacts are read back through session.pay rather than from the screens.
 */
package com.yandex.pay.base.presentation.billingcontacts

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactFragment
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.bottomsheet.SheetOverPayment
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.base.presentation.navigation.destination.BillingContactsDestination
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.presentation.main.YPayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact's forms over the payment activity on the stand-in backend: while paying, and from the contact list. */
@RunWith(RobolectricTestRunner::class)
internal class ContactFormsTest : SheetOverPayment() {
    /**
     * The session belongs to the purchase set up by SheetOverPayment, so the contacts read below
     * are the ones the activity saved.
     */
    private val session = purchase.session

    /**
     * The fragment currently shown in the page host's navigation, used for full-screen steps
     * rather than the sheet.
     */
    private fun screen(activity: YPayActivity) = pageHost(activity).childFragmentManager.primaryNavigationFragment

    /**
     * Sets the text of the EditText with the given id; if the view is absent, the !! fails the
     * test.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)

    /**
     * Every contact on the backend, read directly; a failed call throws.
     */
    private fun contacts() = runBlocking { session.pay.getContacts().getOrThrow().contacts }

    @Test
    fun theContactTypedWhilePayingIsSavedAndClosesTheSheetWithItsResult() {
        val activity = paymentActivity()
        val router = (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter
        // The create form is opened as a sheet with no existing contact.
        router.openBottomSheetWith(BillingContactsDestination().createOnPayScreen(null))
        idleUntil { sheetScreen(activity) is CreateBillingContactFragment }

        val form = sheetScreen(activity)!!
        form.type(R.id.ypay_contact_first_name, "Ann")
        form.type(R.id.ypay_contact_last_name, "Lee")
        form.type(R.id.ypay_contact_email, "ann@example.com")
        form.type(R.id.ypay_contact_phone, "+79001234567")
        // Clicking the main button submits, and the test then waits for the whole sheet to go
        // away.
        form.requireView().findViewById<View>(R.id.ypay_main_button)!!.performClick()
        idleUntil { sheet(activity) == null }

        // Closing handed back exactly one result, the create success.
        assertEquals(listOf<BottomSheetResult>(SuccessCreateContactResult), results)
        val saved = contacts().single()
        assertEquals(listOf("Ann", "Lee", "ann@example.com", "+79001234567"), listOf(saved.firstName, saved.lastName, saved.email, saved.phone))
    }

    @Test
    fun theContactListOpensTheFormWhichSavesAnEdit() {
        // The contact exists on the backend before the activity starts, so the list has a row to
        // edit.
        val id = runBlocking { session.pay.createContact(ContactDto(firstName = "Bob", lastName = "Ray", email = "bob@example.com", phone = "+79007654321")).getOrThrow().id!! }
        val activity = paymentActivity()
        (activity.projectFeatureDependencies as NfcFeatureDependencies).fullscreenRouter.navToFlow(BillingContactsFeature::class.java)
        // Waits until the list has rendered a row with an edit button.
        idleUntil { (screen(activity) as? BillingContactListFragment)?.view?.findViewById<View>(R.id.ypay_billing_contact_edit) != null }
        screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.ypay_contact_list)!!
            .findViewById<View>(R.id.ypay_billing_contact_edit)!!.performClick()
        idleUntil { screen(activity) is EditContactFragment }

        val form = screen(activity)!!
        // The edit form opens filled with the stored contact.
        assertEquals("Bob", form.requireView().findViewById<EditText>(R.id.ypay_contact_first_name)!!.text.toString())
        form.type(R.id.ypay_contact_last_name, "Roy")
        form.requireView().findViewById<View>(R.id.ypay_main_button)!!.performClick()
        // Saving returns to the list.
        idleUntil { screen(activity) is BillingContactListFragment }

        val saved = contacts().single()
        // The edit updated the existing contact in place: one contact, the same id and the new
        // last name.
        assertEquals(listOf(id, "Bob", "Roy"), listOf(saved.id, saved.firstName, saved.lastName))
    }
}
