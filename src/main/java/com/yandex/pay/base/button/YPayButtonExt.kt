/*
 * Maps button, layout and payment enums to the lowercase labels used for analytics, and maps each
 * content width level to the string resources the checkout configurator shows as title and
 * subtitle. Every title and subtitle helper returns null at MIN, which
 * CheckoutAdaptiveConfigurator treats as hiding that text. toYPayButtonCashBack wraps a string in
 * the button's cashback property.
 */
package com.yandex.pay.base.button

import androidx.annotation.StringRes
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethodType
import com.yandex.pay.core.strings.R
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.widgets.button.R as ButtonR

public fun YPayButtonColorScheme.toMetrica(isDarkMode: Boolean): String = when (this) {
    // SYSTEM has no fixed label, so the caller's dark-mode flag decides; for example, SYSTEM with
    // true gives dark.
    YPayButtonColorScheme.SYSTEM -> if (isDarkMode) "dark" else "light"
    YPayButtonColorScheme.LIGHT -> "light"
    YPayButtonColorScheme.DARK -> "dark"
}

public fun ContentWidthLevel.toMetrica(): String = when (this) {
    ContentWidthLevel.MIN -> "min"
    ContentWidthLevel.MEDIUM -> "medium"
    ContentWidthLevel.MAX -> "max"
}

public fun YPayButtonState.ContentState.toMetrica(): String = when (this) {
    YPayButtonState.ContentState.CONTENT -> "personalized"
    YPayButtonState.ContentState.LOADING -> "loading"
    YPayButtonState.ContentState.ERROR -> "error"
}

public fun YPayButtonState.hasCashback(): Boolean {
    // Only a missing value or the exact text "0" means no cashback; any other string, even an
    // empty one, counts.
    val cashback = personalizationConfig.cashback?.value
    return cashback != null && cashback != "0"
}

@StringRes
public fun ContentWidthLevel.toCheckoutCashbackAndSplitTitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> R.string.ypay_payment_button_checkout_title_short
    ContentWidthLevel.MAX -> R.string.ypay_payment_button_checkout_title_long
}

@StringRes
public fun ContentWidthLevel.toCheckoutCashbackOnlyTitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> R.string.ypay_payment_button_checkout_title_short
    ContentWidthLevel.MAX -> R.string.ypay_payment_button_checkout_title_long
}

@StringRes
public fun ContentWidthLevel.toCheckoutSplitOnlyTitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> R.string.ypay_payment_button_checkout_title_short
    ContentWidthLevel.MAX -> R.string.ypay_payment_button_checkout_title_long
}

@StringRes
public fun ContentWidthLevel.toCheckoutCashbackAndSplitSubtitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> ButtonR.string.ypay_n_points_or_in_split
    ContentWidthLevel.MAX -> R.string.ypay_cashback_n_points_or_in_split
}

@StringRes
public fun ContentWidthLevel.toCheckoutCashbackOnlySubtitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> ButtonR.string.ypay_cashback_img_n
    ContentWidthLevel.MAX -> ButtonR.string.ypay_cashback_img_n
}

@StringRes
public fun ContentWidthLevel.toCheckoutSplitOnlySubtitle(): Int? = when (this) {
    ContentWidthLevel.MIN -> null
    ContentWidthLevel.MEDIUM -> ButtonR.string.ypay_img_in_split
    ContentWidthLevel.MAX -> ButtonR.string.ypay_img_in_split
}

public fun PaymentMethodType.toMetrica(): String = when (this) {
    PaymentMethodType.CARD -> "card"
    PaymentMethodType.SPLIT -> "split"
}

public fun PaymentData.toMetrica(): String = when (this) {
    is PaymentData.CartFlowData -> "cart"
    is PaymentData.PaymentUrlFlowData -> "url"
}

/**
 * Inline wrapper that calls the deprecated constructor while suppressing its deprecation error, so
 * callers can build a cashback property from a string.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun String.toYPayButtonCashBack(): YPayButtonCashback =
    @Suppress("DEPRECATION_ERROR")
    YPayButtonCashback(this)
