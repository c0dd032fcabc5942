package com.yandex.pay.core.design.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

fun View.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun Context.getDimension(id: Int): Float = resources.getDimension(id)
