/*
 * Helpers for the button's drawing: loading a drawable by id, converting dp to whole pixels, and
 * checking for night mode.
 */
package com.yandex.pay.wigets.button.design.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal fun Context.getCompatDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/** This many dp in pixels of the device's screen. */
internal fun Int.getDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Only the night bits count: a uiMode of 0x21 masks to 0x20, which equals UI_MODE_NIGHT_YES.
 */
internal fun Resources.isDarkMode(): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
