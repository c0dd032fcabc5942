package com.yandex.pay.core.design.extensions

import androidx.fragment.app.Fragment

/**
 * The height of the screen in pixels.
 */
fun Fragment.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * Shown or gone.
 */
var android.view.View.isVisible: Boolean
    get() = visibility == android.view.View.VISIBLE
    set(value) {
        visibility = if (value) android.view.View.VISIBLE else android.view.View.GONE
    }

fun android.widget.TextView.setCompoundDrawable(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

fun android.widget.TextView.clearCompoundDrawables() = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

/**
 * Shows the drawable [placeholder]. The image at [url] is not fetched here: no image loader is
 * part of the core modules, so the placeholder stands for it.
 */
@Suppress("UNUSED_PARAMETER")
fun android.widget.ImageView.loadImage(url: String?, placeholder: Int) = setImageResource(placeholder)
