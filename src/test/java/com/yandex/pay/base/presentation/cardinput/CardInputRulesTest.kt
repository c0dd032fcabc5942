/*
 * Checks the card-entry rules with the real helpers wired together. One network checker, built on
 * the pattern dictionary, feeds the number formatter, the security-code title lookup and the
 * validation facade, so a number's prefix decides its grouping, maximum length, code title and CVV
 * length together. Expiry text is formatted and parsed separately from validation, and validation
 * then decides whether a parsed month is real and not past. Only the expiry-window cases pin the
 * calendar; every other check compares against a fixed value.
 */
package com.yandex.pay.base.presentation.cardinput

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.strings.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of the card input: network, number format, expiry date, and each field's validation. */
class CardInputRulesTest {
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
    /**
     * The arguments are positional: the network checker, then the number length and Luhn checks,
     * the two expiry checks, and the CVV length check.
     */
    private val validation = ValidationFacade(
        checker, NumberLengthValidator(), LuhnValidator(), ExpiryDateNonEmptyValidator(), ExpiryDateValidator(),
        CvvLengthValidator(),
    )
    /**
     * Each field fails with a single error resource, so the tests compare whole statuses with
     * equals.
     */
    private val numberWrong = ValidationStatus.Error(R.string.ypay_addcard_input_number_wrong)
    private val dateWrong = ValidationStatus.Error(R.string.ypay_addcard_input_expirydate_wrong)
    private val cvvWrong = ValidationStatus.Error(R.string.ypay_addcard_input_cvv_wrong)

    @Test
    fun networkIsTheLongestMatchingPrefix() {
        // A longer prefix wins over a shorter one that also matches, so 4026 reads as
        // VISA_ELECTRON even though 4111 shows a leading 4 is VISA. 2221 and 2720 both give
        // MASTERCARD, while 2721 matches nothing. A lone unknown digit or an empty string yields
        // UNKNOWN and does not throw.
        mapOf(
            "4111 1111" to CardNetwork.VISA,
            "4026" to CardNetwork.VISA_ELECTRON,
            "2200 1234" to CardNetwork.MIR,
            "2221" to CardNetwork.MASTERCARD,
            "2720" to CardNetwork.MASTERCARD,
            "2721" to CardNetwork.UNKNOWN,
            "5555" to CardNetwork.MASTERCARD,
            "6011" to CardNetwork.DISCOVER,
            "6212" to CardNetwork.UNIONPAY,
            "6390" to CardNetwork.MAESTRO,
            "3782" to CardNetwork.AMEX,
            "9" to CardNetwork.UNKNOWN,
            "" to CardNetwork.UNKNOWN,
        ).forEach { (number, network) -> assertEquals(number, network, checker.getCardNetwork(number)) }
        // The title resource follows the detected network: a MIR prefix gets the cvp title and a
        // MASTERCARD one the cvc title.
        assertEquals(R.string.ypay_addcard_input_cvp_title, SecurityCodeTypeStringFacade(checker).getSecurityCodeStringRes("2200"))
        assertEquals(R.string.ypay_addcard_input_cvc_title, SecurityCodeTypeStringFacade(checker).getSecurityCodeStringRes("5555"))
    }

    @Test
    fun numberIsGroupedByItsNetworkAndCutToItsLongestLength() {
        val formatter = CardNumberFormatter(checker)
        // Non-digits are dropped and the digits regrouped. The second input has 21 digits, which
        // are cut to 19 and grouped 4-4-4-4-3. The 17-digit MASTERCARD input is cut to 16, AMEX
        // groups 4-6-5, a partial number is grouped as far as it goes, and text with no digits
        // formats to an empty string.
        assertEquals("4111 1111 1111 1111", formatter.format("4111111111111111"))
        assertEquals("4111 1111 1111 1111 999", formatter.format("4111-1111 1111 1111 99999"))
        assertEquals("5555 5555 5555 4444", formatter.format("55555555555544449"))
        assertEquals("3782 822463 10005", formatter.format("378282246310005"))
        assertEquals("4111 1", formatter.format("41111"))
        assertEquals("", formatter.format("ab"))
    }

    @Test
    fun expiryDateIsFormattedAndParsed() {
        val formatter = ExpirationDateFormatter()
        // A lone 4 is padded to 04, while a lone 1 is left as typed. The slash appears once a
        // third digit arrives, and digits past the fourth are cut.
        assertEquals("04", formatter.format("4"))
        assertEquals("1", formatter.format("1"))
        assertEquals("12", formatter.format("12"))
        assertEquals("12/3", formatter.format("123"))
        assertEquals("12/34", formatter.format("12/345"))
        val parser = ExpirationDateParser()
        // The parser only splits the text. An unfinished value stays Incomplete with its raw text,
        // 30 becomes 2030, and month 13 is returned as it is, leaving range checks to
        // ExpiryDateValidator.
        assertEquals(ExpiryDate.Empty, parser.parse(""))
        assertEquals(ExpiryDate.Incomplete("12/3"), parser.parse("12/3"))
        assertEquals(ExpiryDate.Date(month = 12, year = 2030), parser.parse("12/30"))
        assertEquals(ExpiryDate.Date(month = 13, year = 2030), parser.parse("13/30"))
    }

    @Test
    fun numberNeedsItsNetworksLengthAndTheCheckDigit() {
        // Luhn worked example for the MIR number: from the right, the final 4 is kept, the leading
        // 2 sits in a doubled place and gives 4, the other 2 is kept and the zeros add nothing, so
        // the sum is 10 and passes. Ending the VISA number in 2 instead of 1 moves its sum from 30
        // to 31, which fails. An empty number fails too.
        assertEquals(ValidationStatus.Success, validation.validateCardNumber(CardNumber("4111 1111 1111 1111")))
        assertEquals(ValidationStatus.Success, validation.validateCardNumber(CardNumber("2200 0000 0000 0004")))
        assertEquals(numberWrong, validation.validateCardNumber(CardNumber("4111 1111 1111 1112")))
        // The check digit fits, but Visa issues no 15-digit numbers.
        assertEquals(numberWrong, validation.validateCardNumber(CardNumber("4111 1111 1111 118")))
        assertEquals(numberWrong, validation.validateCardNumber(CardNumber("")))
    }

    @Test
    fun expiryDateIsAWholeMonthThatHasNotPassed() {
        // set(year, month, day) changes only the date fields of the current instant, which gives a
        // fixed "now" in the last month of a year.
        val now = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16) }
        val validator = ExpiryDateValidator()
        // The current month still counts, the month before does not, months outside 1 to 12 fail
        // even in a later year, and a year far enough ahead fails too. The window is therefore
        // bounded on both sides.
        assertEquals(true, validator.validate(ExpiryDate.Date(12, 2026), now))
        assertEquals(false, validator.validate(ExpiryDate.Date(11, 2026), now))
        assertEquals(false, validator.validate(ExpiryDate.Date(13, 2027), now))
        assertEquals(false, validator.validate(ExpiryDate.Date(0, 2027), now))
        assertEquals(false, validator.validate(ExpiryDate.Date(1, 2050), now))
        // This facade call takes no calendar, so the year is derived from the current clock to
        // keep the case valid whenever the test runs. Incomplete and empty dates both map to the
        // same date error.
        assertEquals(ValidationStatus.Success, validation.validateExpiryDate(ExpiryDate.Date(1, Calendar.getInstance().get(Calendar.YEAR) + 2)))
        assertEquals(dateWrong, validation.validateExpiryDate(ExpiryDate.Incomplete("12/")))
        assertEquals(dateWrong, validation.validateExpiryDate(ExpiryDate.Empty))
    }

    @Test
    fun cvvLengthFollowsTheCardsNetwork() {
        // The CVV length comes from the number's network: exactly three digits for VISA and
        // exactly four for AMEX.
        val visa = CardNumber("4111 1111 1111 1111")
        val amex = CardNumber("3782 822463 10005")
        assertEquals(ValidationStatus.Success, validation.validateCvv(Cvv("123"), visa))
        assertEquals(cvvWrong, validation.validateCvv(Cvv("12"), visa))
        assertEquals(cvvWrong, validation.validateCvv(Cvv("1234"), visa))
        assertEquals(ValidationStatus.Success, validation.validateCvv(Cvv("1234"), amex))
        assertEquals(cvvWrong, validation.validateCvv(Cvv("123"), amex))
    }
}
