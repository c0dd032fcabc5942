package com.yandex.pay.core.design.extensions

import androidx.fragment.app.Fragment

/**
 * The height of the screen in pixels.
 */
fun Fragment.getScreenHeight(): Int = resources.displayMetrics.heightPixels
