package com.yandex.pay.core.design.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.pay.core.widgets.R

/**
 * An on/off switch that only its owner turns: a click is reported, and the owner sets
 * [isChecked]; the thumb then slides over [animationDuration] milliseconds.
 */
class YPaySwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var animationDuration: Long = 0L

    private val thumb = ImageView(context).apply { setImageResource(R.drawable.ypay_bg_switch_thumb) }

    var isChecked: Boolean = false
        set(value) {
            field = value
            thumb.animate().translationX(if (value) travel else 0f).setDuration(animationDuration).start()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            thumb.animate().cancel()
            thumb.translationX = if (isChecked) travel else 0f
        }
    }

    /** How far the thumb moves from the off side to the on side. */
    private val travel: Float
        get() = (width - thumb.width).coerceAtLeast(0).toFloat()

    init {
        setBackgroundResource(R.drawable.ypay_bg_switch_track)
        addView(thumb, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        minimumWidth = (resources.displayMetrics.density * 48).toInt()
    }
}
