package com.yandex.pay.core.design.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats a decimal amount as a price in the currency, the way the locale writes it; kopecks are
 * shown only when there are any. An amount that is no number is returned as it is.
 */
object PriceFormatter {

    fun format(currency: Currency, locale: Locale, amount: String): String {
        val value = amount.toBigDecimalOrNull() ?: return amount
        return NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency
            minimumFractionDigits = if (value.stripTrailingZeros().scale() > 0) currency.defaultFractionDigits else 0
            maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        }.format(value)
    }

    private fun String.toBigDecimalOrNull(): BigDecimal? = runCatching { BigDecimal(trim()) }.getOrNull()
}
