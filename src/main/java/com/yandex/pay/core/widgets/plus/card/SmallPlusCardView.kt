/*
 * A FrameLayout widget inflates a small card layout and draws one PlusCardStateView at a time:
 * render loads the logo, then sends info.state to one show method that sets the background,
 * cashback badge, subtitle text, color and icon, and the shimmer. Each state sets the background,
 * badge and shimmer visibility itself, because the same views are reused from one state to the
 * next. render stores the state it drew, and the click listener from setup reads that stored state
 * when clicked to pick which callback to run.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.clearCompoundDrawables
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setCompoundDrawable
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardSmallBinding

/**
 * UI widget for showing small plus card
 */
internal class SmallPlusCardView : FrameLayout {
    /**
     * Last state passed to render. It is first set in the constructor, so the click listener
     * always finds it initialized.
     */
    private lateinit var state: PlusCardStateView
    private lateinit var binding: YpayViewPlusCardSmallBinding

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflates the layout and attaches it to this FrameLayout, so binding.root is the part
        // that receives clicks.
        binding = YpayViewPlusCardSmallBinding.inflate(LayoutInflater.from(context), this, true)
        // Draws the default state at once, which also fills the state field before setup or any
        // click can read it.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    /**
     * Sets callbacks for user interactions
     *
     * @param onSelectPlusCardAction callback invoked when the user clicks
     * @param onOpenPlusCardAction callback invoked when the user clicks open action
     * @param onRetrySyncCardWithBackend callback invoked when the user clicks retry action
     */
    fun setup(
        onSelectPlusCardAction: (PlusCardInfo.Id) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCardWithBackend: (PlusCardInfo.Id?) -> Unit,
    ) {
        // The state is read when the click happens, not when setup runs, so later render calls
        // change what a click does without calling setup again. Calling setup again replaces the
        // listener.
        binding.root.setOnClickListener {
            // Content with a null cardId does nothing. Loading, Unavailable and any other state
            // ignore clicks.
            when (val cardState = state.info.state) {
                is PlusCardInfo.State.Content -> state.info.cardId?.let(onSelectPlusCardAction)
                is PlusCardInfo.State.NeedOpen -> onOpenPlusCardAction()
                is PlusCardInfo.State.Error -> {
                    // Only the syncing error triggers a retry, and cardId is passed even when
                    // null. Other error types ignore the click.
                    when (cardState.errorType) {
                        PlusCardErrorType.ERROR_SYNCING_CARD -> {
                            onRetrySyncCardWithBackend(state.info.cardId)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Renders plus card view state
     *
     * @param state of plus card view
     */
    fun render(state: PlusCardStateView) {
        // The logo is loaded before the state branch, so every state, Loading included, updates
        // it.
        binding.ypayPlusCardSmallLogo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)

        when (state.info.state) {
            is PlusCardInfo.State.Loading -> showLoading()
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            is PlusCardInfo.State.Unavailable -> showUnavailable(state.info.state.sublineReasonText)
            is PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.NeedOpen -> showNeedOpen(state.info)
            else -> {}
        }

        // Stored only after the views are updated, so the click listener sees the state that is on
        // screen.
        this.state = state
    }

    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) {
        if (isSelected) {
            // Selected cards get the highlighted container drawable. Every other state uses the
            // plain one.
            binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
        } else {
            binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        }

        handleCashbackBadge(stateView.cashback)

        // Removes an arrow left by NeedOpen or a refresh icon left by Error.
        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()

        // If cardAmount is null or has no formattedValue, the whole subtitle container is hidden.
        // Otherwise the formatted amount is shown in the default color.
        if (stateView.cardAmount?.formattedValue != null) {
            binding.ypayPlusCardSmallSubtitle.text = stateView.cardAmount?.formattedValue
            binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
            binding.ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
            binding.ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        } else {
            // The old subtitle text is left as it is, but it stays hidden because its container is
            // gone.
            binding.ypayPlusCardSmallContainerSubtitle.visibility = View.GONE
        }

        binding.ypayShimmerBalance.visibility = View.GONE
    }

    private fun showNeedOpen(stateView: PlusCardInfo) {
        binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        handleCashbackBadge(stateView.cashback)
        binding.ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        binding.ypayPlusCardSmallSubtitle.text = context.getString(com.yandex.pay.core.strings.R.string.ypay_open)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
        binding.ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
        // NeedOpen shows the "open" text with a short arrow at its end.
        binding.ypayPlusCardSmallSubtitle.setCompoundDrawable(end = R.drawable.ypay_ic_arrow_short)
        binding.ypayShimmerBalance.visibility = View.GONE
    }

    private fun showError() {
        binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        binding.ypayPlusCardSmallBadge.visibility = View.GONE
        binding.ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE

        binding.ypayPlusCardSmallSubtitle.text = context.getString(com.yandex.pay.core.strings.R.string.ypay_button_error_message_short)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_text_negative))
        binding.ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
        // Sets only the end icon, a refresh drawable tinted with the same negative color as the
        // text. If the drawable resolves to null, no icon is shown.
        binding.ypayPlusCardSmallSubtitle
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context
                    .getCompatDrawable(R.drawable.ypay_ic_refresh)
                    ?.also {
                         DrawableCompat.setTint(
                             it,
                             context.getColor(R.color.ypay_text_negative)
                         )
                    },
                null,
        )
        binding.ypayShimmerBalance.visibility = View.GONE
    }

    private fun showUnavailable(sublineReasonText: String?) {
        binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        binding.ypayPlusCardSmallBadge.visibility = View.GONE
        binding.ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()
        // The reason from the state is used when present. Otherwise a generic "unavailable" string
        // is shown.
        binding.ypayPlusCardSmallSubtitle.text = sublineReasonText
            ?: context.getString(com.yandex.pay.core.strings.R.string.ypay_card_unavailable)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
        binding.ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
        binding.ypayShimmerBalance.visibility = View.GONE
    }

    private fun showLoading() {
        binding.ypayPlusCardSmallBackground.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        // The subtitle container stays visible while the subtitle text is hidden and the balance
        // shimmer is shown.
        binding.ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        binding.ypayPlusCardSmallSubtitle.clearCompoundDrawables()
        binding.ypayPlusCardSmallBadge.visibility = View.GONE
        binding.ypayPlusCardSmallSubtitle.visibility = View.GONE
        binding.ypayShimmerBalance.visibility = View.VISIBLE
    }

    private fun handleCashbackBadge(cashback: PlusCardInfo.Cashback?) {
        if (cashback != null) {
            // The badge shows amount through toString with no extra formatting. A null cashback
            // hides the badge instead.
            binding.ypayPlusCardSmallBadge.text = cashback.amount.toString()
            binding.ypayPlusCardSmallBadge.visibility = View.VISIBLE
        } else {
            binding.ypayPlusCardSmallBadge.visibility = View.GONE
        }
    }
}
