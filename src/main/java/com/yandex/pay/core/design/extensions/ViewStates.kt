package com.yandex.pay.core.design.extensions

import android.os.SystemClock
import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A locked view takes no touches. */
fun View.setLocked(isLocked: Boolean) {
    isEnabled = !isLocked
}

/**
 * Runs [action] on a click, ignoring further clicks for [awaitMillis] after it.
 */
fun View.setOnAwaitClickListener(awaitMillis: Long, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= awaitMillis) {
            lastClick = now
            action()
        }
    }
}

/**
 * Shows [text] filled with a left-to-right gradient of [colors].
 */
fun android.widget.TextView.setGradientText(text: String, colors: IntArray) {
    this.text = text
    val width = paint.measureText(text)
    paint.shader = android.graphics.LinearGradient(0f, 0f, width, 0f, colors, null, android.graphics.Shader.TileMode.CLAMP)
    invalidate()
}
