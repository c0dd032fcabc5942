package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.core.di.scopes.FragmentScope
import javax.inject.Inject

/**
 * Turns typed text into "MM/YY": at most four digits, a slash once the year begins ("123" →
 * "12/3"), so that deleting back over it works; a first digit above 1 can only be a month 02..09,
 * so it gets its leading zero ("4" → "04").
 */
@FragmentScope
internal class ExpirationDateFormatter @Inject constructor() {

    fun format(text: String): String {
        var digits = text.filter(Char::isDigit)
        if (digits.isNotEmpty() && digits[0] > '1') digits = "0$digits"
        digits = digits.take(4)
        return if (digits.length > 2) digits.substring(0, 2) + SEPARATOR + digits.substring(2) else digits
    }

    companion object {
        const val SEPARATOR = '/'
    }
}
