package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Resources
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency
import java.util.Locale

/** Density-independent pixels to pixels. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The first locale of the context's configuration. */
fun Context.getCurrentLocale(): Locale = resources.configuration.locales[0]

/** The amount as a price in [currency], for the context's locale. */
fun String.toPrice(context: Context, currency: Currency): String =
    PriceFormatter.format(currency, context.getCurrentLocale(), this)
