/*
 * Maps text to an ExpiryDate: Empty, Incomplete holding the text, or Date.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.core.di.scopes.FragmentScope
import javax.inject.Inject

/** Reads "MM/YY" as the month and the year 20YY; anything shorter is an incomplete date. */
@FragmentScope
internal class ExpirationDateParser @Inject constructor() {

    fun parse(text: String): ExpiryDate {
        if (text.isEmpty()) return ExpiryDate.Empty
        // matchEntire needs the whole text to fit, so "12/3" and "12/345" both stay Incomplete.
        val match = DATE.matchEntire(text) ?: return ExpiryDate.Incomplete(text)
        val (month, year) = match.destructured
        // The month range is not checked here: "13/25" becomes month 13, year 2025, and
        // ExpiryDateValidator rejects it later.
        return ExpiryDate.Date(month = month.toInt(), year = CENTURY + year.toInt())
    }

    private companion object {
        val DATE = Regex("""(\d{2})/(\d{2})""")
        const val CENTURY = 2000
    }
}
