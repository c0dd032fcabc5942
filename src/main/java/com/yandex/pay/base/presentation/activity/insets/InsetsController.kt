/*
 * Keeps a view's margins in step with the system bars and the keyboard (IME) in an edge-to-edge
 * window, and publishes whether the keyboard is shown as a state flow. On lifecycle onCreate it
 * stops the window fitting system windows, registers itself as the insets listener and installs a
 * keyboard animation callback. The callback moves the bottom margin frame by frame, and the insets
 * listener settles the final margins. Both read and write the shared bottom and animationComplete
 * fields. releaseController detaches both listeners.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("PropertyName")
public abstract class InsetsController(
    protected open val window: Window,
    protected open val view: View,
    protected open val lifecycleScope: CoroutineScope,
) : DefaultLifecycleObserver, OnApplyWindowInsetsListener {

    /**
     * Stays Idle until the first insets dispatch reports IME visibility.
     */
    protected val _keyboardState: MutableStateFlow<KeyboardState> =
        MutableStateFlow(KeyboardState.Idle)
    public val keyboardState: StateFlow<KeyboardState> = _keyboardState

    /**
     * The last margins applied to the view; bottom is written by both the insets listener and the
     * animation callback.
     */
    protected var left: Int = 0
    protected var top: Int = 0
    protected var right: Int = 0
    protected var bottom: Int = 0

    /**
     * False from an animation's onStart until its onEnd; onApplyWindowInsets uses it to tell when
     * a keyboard animation has finished.
     */
    protected var animationComplete: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startListening()
    }

    private fun startListening() {
        // Lets content draw behind the system bars, so this class applies the insets itself as
        // margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setupController()
    }

    public open suspend fun executeWithHideKeyboard(action: () -> Unit) {
        // Waits only when the keyboard was last reported shown; otherwise the action runs at once.
        if (keyboardState.value is KeyboardState.KeyboardShowed) {
            Keyboard.hide(view)
            delay(timeMillis = KEYBOARD_HIDE_DELAY)
        }
        action.invoke()
    }

    /**
     * Releases controller when close Activity.
     */
    public open fun releaseController() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
    }

    /**
     * Setup controller start and show initial setup.
     */
    public open fun setupController() {
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        // Clears any earlier callback before animateKeyboardDisplay installs a new one.
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
        animateKeyboardDisplay()
    }

    public override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {

        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        left = systemBars.left
        top = systemBars.top
        right = systemBars.right

        val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val systemBarsHeight: Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        // True when the callback has already moved bottom to one of the current heights. For
        // example, with IME 800 and bars 48, a bottom of 800 left by onProgress is kept.
        val animateInProgress = bottom == imeHeight || bottom == systemBarsHeight
        val animationEnd =
            bottom == systemBarsHeight && animationComplete && (keyboardState.value is KeyboardState.KeyboardShowed)

        // Bottom inset not reached through the animation callback: take the larger one.
        if (!animateInProgress) {
            // With bottom 0, IME 0 and bars 48, bottom becomes 48.
            bottom = maxOf(imeHeight, systemBarsHeight)
        }

        // An unset bottom, or an animation that ended on the bars height while the keyboard was
        // shown, takes the IME height, or the bars height when the IME height is 0.
        if (bottom == 0 || animationEnd) bottom =
            if (imeHeight == 0) systemBarsHeight else imeHeight

        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(left, top, right, bottom)
        }

        // Emission runs in lifecycleScope. Since StateFlow skips equal values, repeated dispatches
        // do not re-notify collectors.
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardShowed)
            }
        } else {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardHide)
            }
        }
        // Consumed insets are not passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Listen keyboard state.
     */
    protected open fun animateKeyboardDisplay() {
        // With DISPATCH_MODE_STOP, the animation is not dispatched further to the view's children.
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat
                        .BoundsCompat,
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    animationComplete = false
                    return super.onStart(animation, bounds)
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {

                    val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val systemBarsHeight: Int =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    // Takes the larger bottom inset for each frame, so the margin follows the
                    // keyboard but never drops below the bars.
                    bottom = if (imeHeight > systemBarsHeight) {
                        imeHeight
                    } else {
                        systemBarsHeight
                    }
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Keeps the view's current left and right margins; only the top and bottom
                        // come from the fields.
                        setMargins(leftMargin, top, rightMargin, bottom)
                    }
                    return WindowInsetsCompat.CONSUMED
                }

                override fun onEnd(
                    animation: WindowInsetsAnimationCompat,
                ) {
                    super.onEnd(animation)
                    animationComplete = true
                }
            },
        )
    }

    protected companion object {
        /**
         * Milliseconds allowed for the keyboard to start hiding before executeWithHideKeyboard
         * runs its action.
         */
        const val KEYBOARD_HIDE_DELAY: Long = 200L
    }
}
