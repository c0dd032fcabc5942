package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/** A screen's root that reports each touch that begins on it, before its children handle it. */
internal class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private var interceptTouchListener: (() -> Unit)? = null

    fun setInterceptTouchListener(listener: () -> Unit) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) interceptTouchListener?.invoke()
        return super.onInterceptTouchEvent(ev)
    }
}
