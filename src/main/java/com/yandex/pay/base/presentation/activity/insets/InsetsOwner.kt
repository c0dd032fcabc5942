package com.yandex.pay.base.presentation.activity.insets

/** An activity whose content follows the system bars and the keyboard; its screens reach the controller through it. */
public interface InsetsOwner {
    public val insetsController: InsetsController
}

/** The payment activity's insets: its root view keeps clear of the system bars and the keyboard. */
internal class ActivityInsetsController(
    window: android.view.Window,
    rootView: android.view.View,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
) : InsetsController(window, rootView, coroutineScope)
