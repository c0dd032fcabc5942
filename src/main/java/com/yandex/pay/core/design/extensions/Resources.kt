/*
 * Resource lookups that take the context as an argument, and a check for night mode.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getCompatDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

/**
 * uiMode is masked to its night bits first, so only UI_MODE_NIGHT_YES counts as dark; NO and
 * UNDEFINED both return false.
 */
fun android.content.res.Resources.isDarkMode(): Boolean =
    configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES
