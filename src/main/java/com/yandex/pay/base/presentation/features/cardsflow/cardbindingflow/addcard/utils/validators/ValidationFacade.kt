/*
 * Chains the injected validators for each card field; the network checker picks the pattern that
 * the number's and the CVV's lengths are measured against.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.strings.R
import javax.inject.Inject

/** The status of each card field, with the message that names what is wrong. */
internal class ValidationFacade @Inject constructor(
    private val checker: CardNetworkWithPatternChecker,
    private val numberLengthValidator: NumberLengthValidator,
    private val luhnValidator: LuhnValidator,
    private val expiryDateNonEmptyValidator: ExpiryDateNonEmptyValidator,
    private val expiryDateValidator: ExpiryDateValidator,
    private val cvvLengthValidator: CvvLengthValidator,
) {

    fun validateCardNumber(number: CardNumber): ValidationStatus {
        val digits = number.digits
        // && stops early, so Luhn runs only once the length fits the pattern of the digits' own
        // network, and a wrong length and a failed Luhn check share one message. Doubling every
        // second digit from the right, 4111111111111111 sums to 30 and passes Luhn.
        val valid = numberLengthValidator.validate(digits, checker.getPattern(digits)) && luhnValidator.validate(digits)
        return if (valid) ValidationStatus.Success else ValidationStatus.Error(R.string.ypay_addcard_input_number_wrong)
    }

    fun validateExpiryDate(date: ExpiryDate): ValidationStatus {
        // Empty and Incomplete fail the first check; a Date must then have a month in 1..12 and
        // fall between this month and 240 months ahead, by the current clock.
        val valid = expiryDateNonEmptyValidator.validate(date) && expiryDateValidator.validate(date)
        return if (valid) ValidationStatus.Success else ValidationStatus.Error(R.string.ypay_addcard_input_expirydate_wrong)
    }

    /** The CVV's length depends on the card's network, so it is checked against the number. */
    fun validateCvv(cvv: Cvv, number: CardNumber): ValidationStatus =
        if (cvvLengthValidator.validate(cvv.value, checker.getPattern(number.digits))) {
            ValidationStatus.Success
        } else {
            ValidationStatus.Error(R.string.ypay_addcard_input_cvv_wrong)
        }
}
