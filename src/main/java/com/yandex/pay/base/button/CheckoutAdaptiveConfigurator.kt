/*
 * Extends the adaptive button configurator for checkout: after the base rendering, it picks
 * subtitle and title resources from whether the personalization has split and cashback, and from
 * the width level. Each text view then either shows its resolved string or is hidden when no
 * resource applies.
 */
package com.yandex.pay.base.button

import android.content.Context
import androidx.core.view.isVisible
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.YPayAdaptiveViewConfigurator
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

internal class CheckoutAdaptiveConfigurator(
    private val binding: YpayViewButtonPayBinding,
) : YPayAdaptiveViewConfigurator(binding) {

    private val context: Context get() = binding.root.context

    override fun renderContent(
        personalization: YPayButtonPersonalization,
        level: ContentWidthLevel,
        colorScheme: YPayButtonColorScheme
    ): Unit = with(binding) {
        super.renderContent(personalization, level, colorScheme)
        // Builds a (subtitle, title) resource pair. With neither split nor cashback there is no
        // subtitle; for example, MEDIUM gives null with the short checkout title. At MIN every
        // helper returns null, so both views end up hidden.
        val pair = when {
            personalization.hasSplit && personalization.cashback != null -> {
                level.toCheckoutCashbackAndSplitSubtitle() to level.toCheckoutCashbackAndSplitTitle()
            }
            personalization.hasSplit && personalization.cashback == null -> {
                level.toCheckoutSplitOnlySubtitle() to level.toCheckoutSplitOnlyTitle()
            }
            !personalization.hasSplit && personalization.cashback != null -> {
                level.toCheckoutCashbackOnlySubtitle() to level.toCheckoutCashbackOnlyTitle()
            }
            else -> null to level.toCheckoutCashbackAndSplitTitle()
        }
        val (subtitleRes, titleRes) = pair
        if (subtitleRes != null) {
            // The cashback value fills the format argument, or an empty string when there is no
            // cashback. The result is then passed through saturateWithSubtitleImages with the
            // colour scheme.
            textSubtitle.text = context.getString(
                subtitleRes,
                personalization.cashback?.value ?: ""
            ).saturateWithSubtitleImages(colorScheme)
            textSubtitle.isVisible = true
        } else {
            textSubtitle.isVisible = false
        }
        if (titleRes != null) {
            textTitle.text = context.getString(titleRes)
            textTitle.isVisible = true
        } else {
            textTitle.isVisible = false
        }
    }
}
