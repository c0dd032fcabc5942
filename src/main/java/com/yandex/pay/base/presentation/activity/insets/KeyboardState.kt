package com.yandex.pay.base.presentation.activity.insets

/** Whether the software keyboard is shown, as the window insets tell. */
public sealed interface KeyboardState {
    public object Idle : KeyboardState
    public object KeyboardShowed : KeyboardState
    public object KeyboardHide : KeyboardState
}
