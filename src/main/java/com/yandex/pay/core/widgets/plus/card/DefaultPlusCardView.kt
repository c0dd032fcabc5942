/*
 * Renders one plus card row from a PlusCardStateView and turns taps on it into callbacks chosen by
 * that state. render loads the logo, picks one of five private show methods by the info state, and
 * then stores the state. Each show method sets the visibility of the radio accessory, logo,
 * button, cashback badge, subline text and balance shimmer. setup installs one click listener that
 * reads the stored state at tap time. The init block renders DEFAULT_STATE, so the lateinit state
 * is set before any tap can reach that listener.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardBigBinding

internal class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated in init and attached to this FrameLayout, so every view the show methods touch
     * lives inside this view.
     */
    private val binding: YpayViewPlusCardBigBinding

    /**
     * Holds the most recently rendered state; the click listener reads it at tap time, so a tap
     * follows the state that was last drawn.
     */
    private lateinit var state: PlusCardStateView

    init {
        binding = YpayViewPlusCardBigBinding.inflate(LayoutInflater.from(context), this, true)
        // Rendering here assigns state during construction, so a click can never read the lateinit
        // field before it is set.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    fun render(state: PlusCardStateView) {
        binding.ypayCardPlusLogo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)
        when (state.info.state) {
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            PlusCardInfo.State.NeedOpen -> showNeedOpen(state.info)
            is PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.Unavailable -> showUnavailable((state.info.state as PlusCardInfo.State.Unavailable).sublineReasonText)
            PlusCardInfo.State.Loading -> showLoading()
        }
        // Stored only after the views are updated, so the listener's next read matches what was
        // just drawn.
        this.state = state
    }

    /**
     * Each call replaces the previous listener, because a view keeps only one click listener.
     */
    fun setup(
        onSelectPlusCardAction: (id: PlusCardInfo.Id) -> Unit,
        onOpenPlusCardAction: () -> Unit,
        onRetrySyncCard: (id: PlusCardInfo.Id?) -> Unit
    ) {
        // A tap acts according to the state the card was last rendered with
        binding.root.setOnClickListener {
            // The local val shadows the field, which is why the nested branches use this.state to
            // reach the card id.
            when (val state = state.info.state) {
                is PlusCardInfo.State.Error -> {
                    when (state.errorType) {
                        // Only sync errors trigger a retry, and the card id passed along may be
                        // null; other errors ignore the tap.
                        PlusCardErrorType.ERROR_SYNCING_CARD -> onRetrySyncCard(this.state.info.cardId)
                        PlusCardErrorType.OTHER -> Unit
                    }
                }
                // A Content card with a null id ignores the tap instead of selecting anything.
                PlusCardInfo.State.Content -> this.state.info.cardId?.let(onSelectPlusCardAction)
                PlusCardInfo.State.NeedOpen -> onOpenPlusCardAction()
                is PlusCardInfo.State.Unavailable, PlusCardInfo.State.Loading -> Unit
            }
        }
    }

    /**
     * Like every show method, this sets the visibility of all six parts, so nothing left from the
     * previous state stays visible by mistake.
     */
    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) = with(binding) {
        if (isSelected) {
            ypayPlusCardRadioAccessoryState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked))
        } else {
            ypayPlusCardRadioAccessoryState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked))
        }
        ypayPlusCardRadioAccessoryState.isVisible = true
        ypayCardPlusLogo.isVisible = true
        ypayPlusCardButton.isVisible = false

        if (stateView.cashback != null) {
            // The badge shows the raw amount, so an amount of 50 is displayed as "50".
            ypayCashbackBadge.text = stateView.cashback.amount.toString()
            ypayCashbackBadge.isVisible = true
        } else {
            ypayCashbackBadge.isVisible = false
        }

        // The subline appears only when a formatted balance exists; that value fills the
        // placeholder in the balance string.
        if (stateView.cardAmount?.formattedValue != null) {
            // Removes any shader from the text paint so the balance is drawn in the plain color
            // set below.
            ypayPlusCardSublineText.paint.shader = null
            ypayPlusCardSublineText.text = resources.getString(
                com.yandex.pay.core.strings.R.string.ypay_plus_card_balance,
                stateView.cardAmount.formattedValue
            )
            ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_default_500))
            ypayPlusCardSublineText.isVisible = true
        } else {
            ypayPlusCardSublineText.isVisible = false
        }

        ypayShimmerBalance.isVisible = false
    }

    private fun showNeedOpen(state: PlusCardInfo) = with(binding) {
        ypayPlusCardRadioAccessoryState.isVisible = false
        ypayCardPlusLogo.isVisible = true
        // The tap that opens the card is handled on binding.root in setup, not on this button.
        ypayCardPlusButtonText.text = resources.getString(com.yandex.pay.core.strings.R.string.ypay_open)
        ypayPlusCardButton.isVisible = true
        ypayCashbackBadge.isVisible = false
        state.cashback?.let { cashback ->
            ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_static_cashback))
            // The points count both selects the plural form and fills the placeholder, so counts
            // such as 1 and 5 can produce different word forms.
            ypayPlusCardSublineText.text = resources.getQuantityString(
                com.yandex.pay.core.strings.R.plurals.ypay_plus_cashback_in_points,
                cashback.amount,
                cashback.amount
            )
            ypayPlusCardSublineText.isVisible = true
        } ?: run {
            ypayPlusCardSublineText.isVisible = false
        }
        ypayShimmerBalance.isVisible = false
    }

    private fun showError() = with(binding) {
        ypayPlusCardRadioAccessoryState.setImageDrawable(
            context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
        )
        ypayPlusCardRadioAccessoryState.isVisible = false
        ypayCardPlusLogo.isVisible = true
        ypayCardPlusButtonText.text = context.getString(com.yandex.pay.core.strings.R.string.ypay_reload)
        ypayPlusCardButton.isVisible = true
        ypayCashbackBadge.isVisible = false
        ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_text_negative))
        ypayPlusCardSublineText.text = context.getString(com.yandex.pay.core.strings.R.string.ypay_some_error)
        ypayPlusCardSublineText.isVisible = true
        ypayShimmerBalance.isVisible = false
    }

    private fun showUnavailable(sublineReasonText: String?) = with(binding) {
        ypayPlusCardRadioAccessoryState.setImageDrawable(
            context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked)
        )
        ypayPlusCardRadioAccessoryState.isVisible = true
        ypayCardPlusLogo.isVisible = true
        ypayPlusCardButton.isVisible = false
        ypayCashbackBadge.isVisible = false
        ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_default_500))
        // A null reason falls back to the generic unavailable string.
        ypayPlusCardSublineText.text = sublineReasonText ?: context.getString(com.yandex.pay.core.strings.R.string.ypay_card_unavailable)
        ypayPlusCardSublineText.isVisible = true
        ypayShimmerBalance.isVisible = false
    }

    private fun showLoading() = with(binding) {
        ypayPlusCardRadioAccessoryState.setImageDrawable(
            context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_disabled)
        )
        ypayPlusCardRadioAccessoryState.isVisible = true
        ypayCardPlusLogo.isVisible = true
        ypayPlusCardButton.isVisible = false
        ypayCashbackBadge.isVisible = false
        ypayPlusCardSublineText.isVisible = false
        // While loading, the shimmer takes the place of the subline; every other state hides it.
        ypayShimmerBalance.isVisible = true
    }
}
