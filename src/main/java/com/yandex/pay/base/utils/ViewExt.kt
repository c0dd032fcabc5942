package com.yandex.pay.base.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibility services announce the view as a [cls] (e.g. a Button).
 */
internal fun View.setAccessibilityNodeClass(cls: Class<*>) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = cls.name
        }
    }
}

/** As [setAccessibilityNodeClass] with the class [T]. */
internal inline fun <reified T : View> View.setAccessibilityNodeClass() = setAccessibilityNodeClass(T::class.java)

/** A lazy value for the main thread alone, without locking. */
internal fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Locks the view like [com.yandex.pay.core.design.extensions.setLocked], but leaves it not clickable in both states.
 */
internal fun View.setLockedButAlwaysDisableIsClickable(isLocked: Boolean) {
    isEnabled = !isLocked
    isClickable = false
}
