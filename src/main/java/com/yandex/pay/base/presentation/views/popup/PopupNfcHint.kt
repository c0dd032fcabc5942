package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.pay.core.strings.R

/** The hint beside the scan button that a card can be read by NFC; it fades in and out. */
internal class PopupNfcHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    init {
        setText(R.string.ypay_nfc_popup_hint)
        isVisible = false
    }

    fun appearWithAnim() {
        alpha = 0f
        isVisible = true
        animate().alpha(1f).setDuration(ANIMATION_MILLIS).start()
    }

    fun disappear() {
        animate().cancel()
        isVisible = false
    }

    /** Fades the hint out; true when it was showing. */
    fun disappearWithAnim(): Boolean {
        if (!isVisible) return false
        animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction { isVisible = false }.start()
        return true
    }

    private companion object {
        const val ANIMATION_MILLIS = 200L
    }
}
