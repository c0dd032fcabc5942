/*
 * Fills the pay button's background: the color and the optional 1 dp outline are fixed when the
 * drawable is built, and only the corner radius changes afterwards.
 */
package com.yandex.pay.wigets.button.design.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.widgets.button.R

/**
 * The button's fill: dark or light, with a thin outline when asked for.
 */
internal class YPayButtonBackgroundDrawable(
    isDarkScheme: Boolean,
    hasOutline: Boolean,
    context: Context,
) : GradientDrawable() {
    init {
        setColor(context.getColor(if (isDarkScheme) R.color.ypay_default_900 else R.color.ypay_default_0))
        if (hasOutline) setStroke(1.getDpToPx(), context.getColor(R.color.ypay_default_600))
    }

    /**
     * The radius is in pixels and applies to all four corners.
     */
    fun updateCornerRadius(radius: Float) {
        cornerRadius = radius
    }
}
