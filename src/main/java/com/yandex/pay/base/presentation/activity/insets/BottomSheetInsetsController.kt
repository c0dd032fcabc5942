/*
 * Keeps a bottom sheet view's margins clear of the system bars and the on-screen keyboard.
 * onApplyWindowInsets sets the side and top margins from the system bars, derives a bottom margin
 * from the keyboard and system bar insets, and emits the keyboard's visibility into the inherited
 * keyboard state. animateKeyboardDisplay installs a callback that recomputes the bottom margin on
 * each animation frame and toggles animationComplete, which onApplyWindowInsets reads.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetInsetsController(
    override val window: Window,
    override val view: View,
    override val lifecycleScope: CoroutineScope,
) : InsetsController(window, view, lifecycleScope) {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
            left = it.left
            top = it.top
            right = it.right
        }
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // If the stored bottom already matches either raw inset, it is kept rather than
        // reselected.
        val hasSameInsets = bottom == imeBottom || bottom == systemBottom
        // True when a finished animation left the margin at the system bar height while the
        // keyboard state still reports it as shown.
        val keyboardShowed =
            bottom == systemBottom && animationComplete && keyboardState.value is KeyboardState.KeyboardShowed
        if (!hasSameInsets) {
            // For example, a keyboard at 800 and bars at 48 give 800 here and 752 after the
            // subtraction below.
            bottom = if (imeBottom > systemBottom) imeBottom else systemBottom
        }
        if (bottom == 0 || keyboardShowed) {
            bottom = if (imeBottom == 0) systemBottom else imeBottom
        }
        // The margin covers only the part of the keyboard above the system bars, so with no
        // keyboard it becomes 0.
        bottom -= systemBottom
        // The cast requires the parent to supply MarginLayoutParams and otherwise throws
        // ClassCastException.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.setMargins(left, top, right, bottom)
        }

        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            lifecycleScope.launch { _keyboardState.emit(KeyboardState.KeyboardShowed) }
        } else {
            lifecycleScope.launch { _keyboardState.emit(KeyboardState.KeyboardHide) }
        }

        // Consuming the insets stops them from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun animateKeyboardDisplay() {
        // DISPATCH_MODE_STOP keeps child views from receiving these animation callbacks.
        val animationCallback = object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                animationComplete = false
                return super.onStart(animation, bounds)
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: List<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // Using whichever inset is larger means a hidden keyboard ends at a margin of 0
                // after the subtraction.
                bottom = if (imeBottom <= systemBottom) systemBottom else imeBottom
                bottom -= systemBottom

                view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.setMargins(
                        it.leftMargin,
                        top,
                        it.rightMargin,
                        bottom
                    )
                }
                return WindowInsetsCompat.CONSUMED
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                // Setting animationComplete lets the next inset pass re-sync the bottom margin.
                animationComplete = true
            }
        }
        ViewCompat.setWindowInsetsAnimationCallback(view, animationCallback)
    }
}
