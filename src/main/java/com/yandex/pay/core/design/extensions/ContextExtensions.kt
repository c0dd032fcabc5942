/*
 * Looks up a drawable or a dimension by resource id. The View form delegates to the view's
 * context.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun android.view.View.getCompatDrawable(id: Int): Drawable? = context.getCompatDrawable(id)

fun Context.getDimension(id: Int): Float = resources.getDimension(id)
