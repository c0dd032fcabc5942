package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isVisible
import com.yandex.pay.core.widgets.databinding.YpayViewMainButtonBinding

/**
 * What the main button shows: its title, an optional subtitle, and whether it can be pressed.
 */
data class MainButtonStateView(
    val state: State,
    val title: String? = null,
    val subtitle: String? = null,
) {
    enum class State {
        ENABLED,
        DISABLED,
        LOADING,
    }
}

/**
 * The screen's main action button. It takes clicks only while ENABLED.
 */
class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = YpayViewMainButtonBinding.inflate(LayoutInflater.from(context), this, true)

    // A layout may give the button's first title as android:text.
    var state: MainButtonStateView = MainButtonStateView(
        MainButtonStateView.State.ENABLED,
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getString(0).also { recycle() } },
    )
        set(value) {
            field = value
            render(value)
        }

    init {
        render(state)
    }

    fun updateState(state: MainButtonStateView.State) {
        this.state = this.state.copy(state = state)
    }

    /** Shows [title] in the given [state], and [onClick] runs on a click. */
    fun updateButton(state: MainButtonStateView.State, title: String, onClick: () -> Unit) {
        this.state = this.state.copy(state = state, title = title)
        setOnClickListener { onClick() }
    }

    private fun render(state: MainButtonStateView) = with(binding) {
        val enabled = state.state == MainButtonStateView.State.ENABLED
        isEnabled = enabled
        background = context.getDrawable(
            if (enabled) R.drawable.ypay_box_main_container_selected else R.drawable.ypay_box_main_container
        )
        ypayTitleText.text = state.title
        ypayTitleSubtext.text = state.subtitle
        ypayTitleSubtext.isVisible = state.subtitle != null
    }
}

/**
 * The back arrow of a screen.
 */
class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : android.widget.ImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ypay_ic_arrow_short)
        contentDescription = context.getString(com.yandex.pay.core.strings.R.string.ypay_back)
    }
}
