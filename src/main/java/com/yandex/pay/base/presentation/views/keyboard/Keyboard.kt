/*
 * Hides the soft keyboard of the window that holds the given view, using that view's window token.
 */
package com.yandex.pay.base.presentation.views.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The software keyboard of a view's window. */
internal object Keyboard {
    fun hide(view: View) {
        // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
