package com.yandex.pay.base.presentation.views.cardbinding.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the card input view shows: the three fields, the image of the card network that the number
 * belongs to (0 while none is known) and the name of the card's security code.
 */
internal data class CardInputDetails(
    val cardNumberField: CardNumberField,
    val expiryDateField: ExpiryDateField,
    val cvvField: CvvField,
    @DrawableRes val networkImageRes: Int,
    @StringRes val securityCodeStringRes: Int,
)

/** The card number as typed, digits and the spaces that the formatter put in. */
@JvmInline
internal value class CardNumber(val value: String) {
    val digits: String get() = value.filter(Char::isDigit)
}

@JvmInline
internal value class Cvv(val value: String)

/** The expiry date as parsed from the "MM/YY" input. */
internal sealed interface ExpiryDate {
    /** Nothing typed. */
    object Empty : ExpiryDate

    /** Typed, but not a whole "MM/YY" date. */
    data class Incomplete(val text: String) : ExpiryDate

    /** A whole date: the month as typed (1..99) and the four-digit year. */
    data class Date(val month: Int, val year: Int) : ExpiryDate
}

/**
 * A field's status is shown once the user has typed into it and left it; while it is edited or
 * still empty, no error is shown.
 */
internal data class CardNumberField(
    val value: CardNumber,
    val isEditing: Boolean,
    val validationStatus: ValidationStatus,
) {
    val showValidationStatus: Boolean get() = !isEditing && value.value.isNotEmpty()
}

internal data class ExpiryDateField(
    val value: ExpiryDate,
    val isEditing: Boolean,
    val validationStatus: ValidationStatus,
) {
    val needShowValidationStatus: Boolean get() = !isEditing && value != ExpiryDate.Empty
}

internal data class CvvField(
    val value: Cvv,
    val isEditing: Boolean,
    val validationStatus: ValidationStatus,
) {
    val needShowValidationStatus: Boolean get() = !isEditing && value.value.isNotEmpty()
}

internal sealed interface ValidationStatus {
    object Success : ValidationStatus

    /** [errorMsgRes] names what is wrong; the CVV's message takes the security code's name. */
    data class Error(@StringRes val errorMsgRes: Int) : ValidationStatus
}

/** How the card number field shows the number: all of it, or masked to its last digits. */
internal enum class TextState { REGULAR, MASKED }
