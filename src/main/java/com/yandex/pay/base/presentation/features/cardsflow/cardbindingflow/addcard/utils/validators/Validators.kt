package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.core.di.scopes.FragmentScope
import java.util.Calendar
import javax.inject.Inject

/** The number has one of the lengths that its network issues. */
@FragmentScope
internal class NumberLengthValidator @Inject constructor() {
    fun validate(digits: String, pattern: CardNetworkPattern): Boolean = digits.length in pattern.validLengths
}

/** The number's last digit is the Luhn check digit of the others. */
@FragmentScope
internal class LuhnValidator @Inject constructor() {
    fun validate(digits: String): Boolean {
        if (digits.isEmpty() || !digits.all(Char::isDigit)) return false
        val sum = digits.reversed().mapIndexed { index, char ->
            val digit = char - '0'
            if (index % 2 == 1) (digit * 2).let { it / 10 + it % 10 } else digit
        }.sum()
        return sum % 10 == 0
    }
}

/** A whole date was typed. */
internal class ExpiryDateNonEmptyValidator @Inject constructor() {
    fun validate(date: ExpiryDate): Boolean = date is ExpiryDate.Date
}

/**
 * The month is 1..12 and the card has not expired: it is valid to the end of its month. A date
 * more than [MAX_YEARS] years ahead is a typing slip.
 */
internal class ExpiryDateValidator @Inject constructor() {
    fun validate(date: ExpiryDate, now: Calendar = Calendar.getInstance()): Boolean {
        if (date !is ExpiryDate.Date || date.month !in 1..12) return false
        val thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
        val cardMonth = date.year * 12 + date.month - 1
        return cardMonth in thisMonth..thisMonth + MAX_YEARS * 12
    }

    private companion object {
        const val MAX_YEARS = 20
    }
}

/** The CVV has exactly as many digits as the card's network uses. */
@FragmentScope
internal class CvvLengthValidator @Inject constructor() {
    fun validate(cvv: String, pattern: CardNetworkPattern): Boolean =
        cvv.length == pattern.cvvLength && cvv.all(Char::isDigit)
}
