package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * The user's avatar in a screen's header: the picture when there is one, else the initials.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setStateView(state: AvatarStateView) {
        background = state.avatarDrawable
        text = if (state.avatarDrawable == null) state.initials else null
    }
}
