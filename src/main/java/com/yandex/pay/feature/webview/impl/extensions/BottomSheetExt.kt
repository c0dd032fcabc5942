/*
 * Finds the bottom-sheet behavior that a view's activity hosts. The view's context is unwrapped to
 * an Activity, and the Material design_bottom_sheet container is looked up in its window. Its
 * behavior is returned only if it is a WebViewBottomSheetBehavior.
 */
package com.yandex.pay.feature.webview.impl.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.feature.webview.impl.bottomsheet.WebViewBottomSheetBehavior

internal fun Activity.findRootBottomSheetBehavior(): BottomSheetBehavior<*>? {
    val bottomSheetContainer = window.findViewById<View>(R.id.design_bottom_sheet)
    return bottomSheetContainer?.let {
        BottomSheetBehavior.from(it)
    }
}

internal fun View.findWebViewBottomSheetBehavior(): WebViewBottomSheetBehavior<*>? {
    val activity = context.getActivity()
    return activity
        .findRootBottomSheetBehavior() as? WebViewBottomSheetBehavior<*>
}

/**
 * Recurses through the base contexts of ContextWrapper and throws IllegalStateException when the
 * chain ends without reaching an Activity.
 */
private fun Context.getActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> throw IllegalStateException("Can't take Activity from Context")
    }
}
