/*
 * Turns the add-card screen's contract state into what the widgets show. MainButtonState becomes a
 * button look and a click action. CardInputDetails drives the error highlight on the three input
 * fields and the single error text for the form. The two button mappings agree case by case: every
 * state shown as DISABLED or LOADING gets a null action, and every ENABLED state gets its action.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import androidx.fragment.app.Fragment

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.widgets.buttons.MainButtonStateView

/**
 * AddCard and DateFocused follow their isEnabled flag, FlowToDetails is always enabled, and
 * CardCheck shows the loading look.
 */
internal val MainButtonState.mainButtonState: MainButtonStateView.State
    get() = when (this) {
        is MainButtonState.Initial -> MainButtonStateView.State.DISABLED
        is MainButtonState.CardCheck -> MainButtonStateView.State.LOADING
        is MainButtonState.AddCard ->
            if (isEnabled) MainButtonStateView.State.ENABLED else MainButtonStateView.State.DISABLED
        is MainButtonState.CVVFocused -> MainButtonStateView.State.DISABLED
        is MainButtonState.FlowToDetails -> MainButtonStateView.State.ENABLED
        is MainButtonState.DateFocused -> if (isEnabled)
            MainButtonStateView.State.ENABLED
        else
            MainButtonStateView.State.DISABLED
    }

/**
 * A null result means the button has no click action in that state. This matches the disabled or
 * loading look chosen above.
 */
internal val MainButtonState.mainButtonAction: (() -> Unit)?
    get() = when (this) {
        is MainButtonState.Initial -> null
        is MainButtonState.CardCheck -> null
        is MainButtonState.AddCard -> if (isEnabled) action else null
        is MainButtonState.CVVFocused -> null
        is MainButtonState.FlowToDetails -> action
        is MainButtonState.DateFocused -> if (isEnabled) action else null
    }

/**
 * The card number, expiry and CVV fields drop any earlier error while their status is hidden.
 */
internal fun CardInputView.highlightValidationErrors(details: CardInputDetails) {
    with(cardNumberInput) {
        // Each field is judged only by its own details. When its status is shown, an Error
        // highlights the field and a Success clears it, so one field's error never changes another
        // field's highlight.
        if (details.cardNumberField.showValidationStatus) {
            when (details.cardNumberField.validationStatus) {
                is ValidationStatus.Error -> showError()
                is ValidationStatus.Success -> hideError()
            }
        } else {
            hideError()
        }
    }
    with(cardExpirationDateInput) {
        if (details.expiryDateField.needShowValidationStatus) {
            when (details.expiryDateField.validationStatus) {
                is ValidationStatus.Error -> showError()
                is ValidationStatus.Success -> hideError()
            }
        } else {
            hideError()
        }
    }
    // The CVV field drops its error state while validation is not shown
    with(cardCvvInput) {
        if (details.cvvField.needShowValidationStatus) {
            when (details.cvvField.validationStatus) {
                is ValidationStatus.Error -> showError()
                is ValidationStatus.Success -> hideError()
            }
        } else {
            hideError()
        }
    }
}

internal fun Fragment.resolveValidationErrorLabel(details: CardInputDetails): String? {
    // Checks the fields in the order card number, expiry date, CVV and returns only the first
    // shown error. For example, with errors on both the expiry date and the CVV, the expiry
    // message wins. Returns null when no shown field has an Error.
    return when {
        details.cardNumberField.showValidationStatus
            && details.cardNumberField.validationStatus is ValidationStatus.Error -> {
            getString(details.cardNumberField.validationStatus.errorMsgRes)
        }
        details.expiryDateField.needShowValidationStatus
            && details.expiryDateField.validationStatus is ValidationStatus.Error -> {
            getString(details.expiryDateField.validationStatus.errorMsgRes)
        }
        details.cvvField.needShowValidationStatus
            && details.cvvField.validationStatus is ValidationStatus.Error -> {
            // The CVV message is a format string whose argument is the security-code label,
            // resolved from securityCodeStringRes.
            getString(
                details.cvvField.validationStatus.errorMsgRes,
                getString(details.securityCodeStringRes),
            )
        }
        else -> null
    }
}
