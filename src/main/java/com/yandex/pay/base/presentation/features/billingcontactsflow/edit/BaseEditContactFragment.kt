/*
 * Drives a contact form screen from an MVI store. The fragment turns typing and button taps into
 * view model calls; render writes each new EditContactState back into the inputs and the button,
 * and sideEffect shows a snackbar when a submit fails. Subclasses supply the view model through
 * contactViewModels, which builds the billing contacts graph from the activity's graph and passes
 * the screen's arguments into the view model's SavedStateHandle. The isRendering flag is shared
 * between render and the text listeners, so that text set from state is not sent back as an edit.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.databinding.YpayFragmentEditContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactState
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.strings.R as CoreStrings

/**
 * A contact's form: each field's input with its error, the save button and back. The two forms differ in their
 * view model (what a saved contact leads to) and in what a success means to their screen.
 */
internal abstract class BaseEditContactFragment :
    BaseFragment<EditContactState, EditContactSideEffect>(R.layout.ypay_fragment_edit_contact) {

    abstract override val viewModel: BaseEditContactViewModel

    private val binding by viewBinding(YpayFragmentEditContactBinding::bind)

    /** Set while the state is written into the inputs, so that this is not taken for typing. */
    private var isRendering = false

    /** The form's view model from [factory] of the billing contacts flow's graph, which lives as long as this screen. */
    protected inline fun <reified VM : BaseEditContactViewModel> contactViewModels(
        crossinline factory: BillingContactListComponent.() -> IViewModelFactory.ISavedStateHandleViewModelFactory<VM>,
    ) = viewModels<VM> {
        // The cast throws ClassCastException if the host's component is not a
        // BaseActivityComponent.
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactListComponentFactory()
                .create()
        }
        // This producer runs when the view model is first requested, so the graph is built only at
        // that point and not when the fragment is created.
        val viewModelFactory = component.factory()
        // The screen's own handle, which holds its arguments (the contact's fields); the back stack entry's does not.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle -> viewModelFactory.create(savedStateHandle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each listener forwards the new text unless render is writing it. In the view model,
            // typing in either name field clears the shared NAME error.
            ypayContactFirstName.onTyped(viewModel::onFirstNameChanged)
            ypayContactLastName.onTyped(viewModel::onLastNameChanged)
            ypayContactEmail.onTyped(viewModel::onEmailChanged)
            ypayContactPhone.onTyped(viewModel::onPhoneChanged)
            ypayMainButton.setOnClickListener { viewModel.onSubmitClick() }
            ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
            ypayBackButton.setAccessibilityNodeClass<Button>()
        }
    }

    override fun render(state: EditContactState) = with(binding) {
        // An empty id means the form creates a contact, so the title and button switch between
        // create and edit wording. Example: arguments without "id" give an id of "", and the
        // create texts are shown.
        val isNew = state.id.isEmpty()
        ypayContactTitle.setText(
            if (isNew) CoreStrings.string.ypay_edit_billing_contact_create_title else CoreStrings.string.ypay_edit_billing_contact_edit_title
        )
        // Set before and cleared after the four show calls, so that setText inside show does not
        // fire onTyped's callback.
        isRendering = true
        // NAME covers both name fields, and its single message is shown under the first name only;
        // the last name input never shows an error.
        ypayContactFirstName.show(state.firstName, R.string.ypay_edit_billing_contact_empty_name_error.takeIf { Field.NAME in state.invalidFields })
        ypayContactLastName.show(state.lastName, null)
        ypayContactEmail.show(
            state.email,
            fieldError(state, Field.EMAIL, state.email, CoreStrings.string.ypay_edit_billing_contact_empty_email_error, CoreStrings.string.ypay_edit_billing_contact_validation_email_error),
        )
        ypayContactPhone.show(
            state.phone,
            fieldError(state, Field.PHONE, state.phone, CoreStrings.string.ypay_edit_billing_contact_empty_phone_error, CoreStrings.string.ypay_edit_billing_contact_validation_phone_error),
        )
        isRendering = false
        // While loading, the button shows its loading state; onSubmitClick also ignores taps while
        // isLoading is set.
        ypayMainButton.state = MainButtonStateView(
            if (state.isLoading) MainButtonStateView.State.LOADING else MainButtonStateView.State.ENABLED,
            getString(if (isNew) CoreStrings.string.ypay_edit_billing_contact_create_button_text else CoreStrings.string.ypay_edit_billing_contact_edit_button_text),
        )
    }

    override fun sideEffect(sideEffect: EditContactSideEffect) {
        // Success is not shown here; any navigation after a success is done by the view model.
        if (sideEffect is EditContactSideEffect.Error) {
            showSnackbar(title = getString(CoreStrings.string.ypay_edit_billing_contact_submit_error), duration = Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Returns no error when the field is not marked invalid, the empty message when the value is
     * blank, and the malformed message otherwise. Example: an invalid EMAIL holding "  " gives
     * emptyError, while one holding "a@" gives malformedError.
     */
    private fun fieldError(state: EditContactState, field: Field, value: String, emptyError: Int, malformedError: Int): Int? =
        if (field !in state.invalidFields) null else if (value.isBlank()) emptyError else malformedError

    private fun EditText.onTyped(changed: (String) -> Unit) = doAfterTextChanged {
        if (!isRendering) changed(it.toString())
    }

    private fun EditText.show(value: String, error: Int?) {
        // The text is replaced only when it differs. This keeps the cursor in place when the state
        // echoes back what the user just typed, since setText moves the cursor.
        if (text.toString() != value) setText(value)
        // A null error clears the field's error mark.
        setError(error?.let(::getString))
    }
}
