/*
 * Renders a pay button into a view binding from a single YPayButtonState that three internal entry
 * points update piece by piece. Each entry point writes its part (content state, host
 * configuration or personalization) into lastState and calls renderPay. renderPay sets colors and
 * the logo, scales the content from the button height, picks a ContentWidthLevel from the button
 * width, then dispatches to content, loading or error rendering. Only host configuration changes
 * rebuild the ripple background. Every color choice comes from whether the scheme resolves to
 * dark, combined with the resources' dark-mode flag.
 */
package com.yandex.pay.wigets.button

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.text.Html
import android.text.Spanned
import android.view.animation.LinearInterpolator

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.yandex.pay.widgets.button.R
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.YPayButtonState.ContentState
import com.yandex.pay.wigets.button.YPayButtonState.HostConfiguration
import com.yandex.pay.wigets.button.design.drawable.YPayButtonBackgroundDrawable
import com.yandex.pay.wigets.button.design.extension.getCompatDrawable
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.design.extension.isDarkMode
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.getCode
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

/**
 * Subclasses can override renderContent only; state handling, scaling and the loading and error
 * views stay private to this class.
 */
@Suppress("JoinDeclarationAndAssignment", "LeakingThis")
open class YPayAdaptiveViewConfigurator(
    private val binding: YpayViewButtonPayBinding,
) {

    /**
     * Текущий размер кнопки
     */
    var contentWidthLevel: ContentWidthLevel = ContentWidthLevel.MAX
        /**
         * Written only by renderPay, and only once the content container has a non-zero width;
         * until then it stays MAX.
         */
        private set

    /**
     * The entry points change fields of this object in place rather than replacing it, so each
     * render sees the latest value of all three parts.
     */
    @Volatile
    private var lastState: YPayButtonState = YPayButtonState.defaultState

    /**
     * These getters read the root view on every call, so height and width are 0 until the view has
     * been laid out.
     */
    private val context: Context get() = binding.root.context
    private val buttonHeight: Int get() = binding.root.height
    private val buttonWidth: Int get() = binding.root.width

    /**
     * Rotates the spinner through a full turn each second at constant speed, repeating until
     * cancel() is called from content or error rendering.
     */
    private val loadingAnimator = ObjectAnimator.ofFloat(binding.progressLoading, "rotation", 0f, 360f)
        .apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }

    /**
     * Keyed by locale code and whether the scheme resolves to dark; any other locale code falls
     * back in getTitleImageRes.
     */
    private val logoImageResMap = mapOf(
        Pair("ru", false) to R.drawable.ypay_ic_logo_light_theme_ru,
        Pair("en", false) to R.drawable.ypay_ic_logo_light_theme_en,
        Pair("ru", true) to R.drawable.ypay_ic_logo_dark_theme_ru,
        Pair("en", true) to R.drawable.ypay_ic_logo_dark_theme_en
    )

    internal fun renderContentState(contentState: ContentState) {
        lastState.contentState = contentState
        renderPay(lastState)
    }

    /**
     * The background is rebuilt before renderPay so the new corner radius, outline and scheme are
     * in place when the content is redrawn.
     */
    internal fun renderHostConfig(hostConfig: HostConfiguration) {
        lastState.hostConfiguration = hostConfig
        renderBackground(lastState.hostConfiguration)
        renderPay(lastState)
    }

    internal fun renderPersonalization(personalizationConfig: YPayButtonPersonalization) {
        lastState.personalizationConfig = personalizationConfig
        renderPay(lastState)
    }

    @CallSuper
    private fun renderPay(state: YPayButtonState) {
        binding.apply {
            textTitle.setTextColor(context.getColor(getTitleTextColorRes(state)))
            textSubtitle.setTextColor(context.getColor(getSubtitleTextColor(state.hostConfiguration.colorScheme)))
            imageLogo.setImageDrawable(context.getCompatDrawable(getTitleImageRes(state.hostConfiguration)))

            // Scaling runs only after the container has been measured. Example: a button exactly
            // AVERAGE_SCALING_HEIGHT tall gives 1.0; one at three quarters of it gives 0.75, which
            // hides the subtitle and raises the factor to 0.85.
            val scaleFactor = if (binding.containerContent.height != 0) {
                var currentScaleFactor = buttonHeight / AVERAGE_SCALING_HEIGHT.toFloat()
                if (currentScaleFactor <= 0.75f) {
                    binding.textSubtitle.isVisible = false
                    currentScaleFactor += 0.1f
                }
                // Above 1.3 the container keeps its previous scale, but the larger factor is still
                // returned and raises the width thresholds below.
                if (currentScaleFactor <= 1.3f) {
                    binding.containerContent.scaleX = currentScaleFactor
                    binding.containerContent.scaleY = currentScaleFactor
                }
                currentScaleFactor
            } else {
                1.0f
            }

            // Branches are tried in order, so a width equal to maxWidth counts as MAX and one
            // equal to mediumWidth counts as MEDIUM. MIN leaves the text sizes from the previous
            // render unchanged. Example: a factor of 0.85 lowers both thresholds to 85% of
            // MAX_WIDTH and MEDIUM_WIDTH.
            if (binding.containerContent.width != 0) {
                val maxWidth = (YPayButton.MAX_WIDTH * scaleFactor).toInt()
                val mediumWidth = (YPayButton.MEDIUM_WIDTH * scaleFactor).toInt()
                var calculatedContentWidthLevel: ContentWidthLevel = when {
                    buttonWidth in maxWidth..Int.MAX_VALUE -> {
                        textTitle.textSize = 18f
                        textSubtitle.textSize = 14f
                        ContentWidthLevel.MAX
                    }
                    buttonWidth in mediumWidth..maxWidth -> {
                        textTitle.textSize = 16f
                        textSubtitle.textSize = 12f
                        ContentWidthLevel.MEDIUM
                    }
                    buttonWidth in 0..mediumWidth -> ContentWidthLevel.MIN
                    else -> ContentWidthLevel.MIN
                }
                contentWidthLevel = calculatedContentWidthLevel

                // Content is rendered only inside the width check, so nothing switches between
                // content, loading and error until the container has a non-zero width.
                when (state.contentState) {
                    ContentState.CONTENT -> {
                        renderContent(
                            state.personalizationConfig,
                            contentWidthLevel,
                            state.hostConfiguration.colorScheme
                        )
                    }
                    ContentState.LOADING -> {
                        renderLoading(state)
                    }
                    ContentState.ERROR -> {
                        renderError(state, contentWidthLevel)
                    }
                }
            }
        }
    }

    /**
     * Wraps the scheme-aware background in a ripple, using the background itself as content and no
     * separate mask.
     */
    private fun renderBackground(hostConfig: HostConfiguration) {
        val background = YPayButtonBackgroundDrawable(
            isDarkScheme(hostConfig.colorScheme),
            hostConfig.hasOutline,
            context
        ).apply {
            updateCornerRadius(hostConfig.cornerRadius)
        }
        val rippleColor = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                context.resources, R.color.ypay_payment_button_edge_effect, context.theme
            )
        )
        binding.root.background = RippleDrawable(rippleColor, background, null)
    }

    /**
     * Hides the spinner and the content, stops the animator, and picks a message resource by width
     * level, so narrower buttons show shorter text.
     */
    private fun renderError(state: YPayButtonState, contentWidthLevel: ContentWidthLevel) {
        binding.apply {
            progressLoading.isInvisible = true
            containerData.isInvisible = true
            textErrorMessage.isInvisible = false
            textErrorMessage.setTextColor(context.getColor(getTitleTextColorRes(state)))
        }
        loadingAnimator.cancel()
        when (contentWidthLevel) {
            ContentWidthLevel.MIN -> binding.textErrorMessage.text = context.getString(R.string.ypay_error)
            ContentWidthLevel.MEDIUM -> binding.textErrorMessage.text = context.getString(R.string.ypay_something_wrong)
            ContentWidthLevel.MAX -> binding.textErrorMessage.text = context.getString(R.string.ypay_something_went_wrong)
            else -> Unit
        }
    }

    /**
     * Tints the spinner with the title text color. If the drawable cannot be loaded, null is
     * passed to the image view untinted.
     */
    private fun renderLoading(state: YPayButtonState) {
        binding.apply {
            progressLoading.isInvisible = false
            containerData.isInvisible = true
            textErrorMessage.isInvisible = true
            val drawable = context.getCompatDrawable(R.drawable.ypay_ic_ellipse_loading)
            if (drawable != null) {
                drawable.setTint(context.getColor(getTitleTextColorRes(state)))
            }
            progressLoading.setImageDrawable(drawable)
        }
        loadingAnimator.start()
    }

    /**
     * Shows the data container, hides the spinner and error text, then fills the title and
     * subtitle from resources chosen by the width level.
     */
    protected open fun renderContent(
        personalization: YPayButtonPersonalization,
        level: ContentWidthLevel,
        colorScheme: YPayButtonColorScheme
    ) {
        binding.apply {
            containerData.isInvisible = false
            progressLoading.isInvisible = true
            textErrorMessage.isInvisible = true
            loadingAnimator.cancel()

            // Split plus cashback, split only and cashback only each use their own pair from the
            // level; with neither, there is no subtitle and the cashback-and-split title is used.
            // A null resource from the level hides that text view.
            val (@StringRes innerSubtitle: Int?, @StringRes innerTitle: Int?) = when {
                personalization.hasSplit && personalization.cashback != null -> {
                    level.cashbackAndSplitSubtitle to
                            level.cashbackAndSplitTitle
                }
                personalization.hasSplit && personalization.cashback == null -> {
                    level.splitOnlySubtitle to
                            level.splitOnlyTitle
                }
                !personalization.hasSplit && personalization.cashback != null -> {
                    level.cashbackOnlySubtitle to
                            level.cashbackOnlyTitle
                }
                else -> {
                    null to level.cashbackAndSplitTitle
                }
            }

            // The subtitle resource is formatted with the cashback value, or an empty string when
            // there is none, and the result is parsed as HTML so image tags become inline icons.
            innerSubtitle?.let { subtitleRes ->
                textSubtitle.text = context.getString(
                    subtitleRes,
                    personalization.cashback?.value ?: ""
                ).saturateWithSubtitleImages(colorScheme)
                textSubtitle.isVisible = true
            } ?: run {
                textSubtitle.isVisible = false
            }

            innerTitle?.let { titleRes ->
                textTitle.text = context.getString(titleRes)
                textTitle.isVisible = true
            } ?: run {
                textTitle.isVisible = false
            }
        }
    }

    @DrawableRes
    private fun getTitleImageRes(hostConfig: HostConfiguration): Int {
        val code = hostConfig.locale.getCode()
        val isDarkScheme = isDarkScheme(hostConfig.colorScheme)
        // The fallback uses the English logo and follows the resources' dark mode rather than the
        // requested color scheme.
        return logoImageResMap[Pair(code, isDarkScheme)]
            ?: run {
                if (context.resources.isDarkMode()) {
                    R.drawable.ypay_ic_logo_dark_theme_en
                } else {
                    R.drawable.ypay_ic_logo_light_theme_en
                }
            }
    }

    /**
     * [Resources.getColor(int, Resources.Theme?)]
     * Ниже описана таблица, которая показывает,
     * какой цвет нужно применить
     *
     * ColorScheme \ isSystemColorDaymode <= resources.configuration<= resources.systemConfiguration
     * ColorScheme == LIGHT <== Colors.light
     * ColorScheme == DARK <== Colors.dark
     *
     * ColorScheme == SYSTEM
     * isSystemColorDaymode == true <== Colors.dark
     * isSystemColorDaymode == false <== Colors.light
     */
    @ColorRes
    @CallSuper
    private fun getTitleTextColorRes(state: YPayButtonState): Int {
        // Equal flags give ypay_default_900 and differing flags give ypay_default_0. Because
        // isDarkScheme inverts the system mode for SYSTEM, SYSTEM always yields ypay_default_0: a
        // dark system gives false with true, and a light system gives true with false.
        return if (isDarkScheme(state.hostConfiguration.colorScheme)) {
            if (!context.resources.isDarkMode()) {
                R.color.ypay_default_0
            } else {
                R.color.ypay_default_900
            }
        } else {
            if (!context.resources.isDarkMode()) {
                R.color.ypay_default_900
            } else {
                R.color.ypay_default_0
            }
        }
    }

    /**
     * [Resources.getColor(int, Resources.Theme?)]
     * Ниже описана таблица, которая показывает,
     * какой цвет нужно применить
     *
     * ColorScheme \ isSystemColorDaymode <= resources.configuration<= resources.systemConfiguration
     * ColorScheme == LIGHT <== Colors.light
     * ColorScheme == DARK <== Colors.dark
     *
     * ColorScheme == SYSTEM
     * isSystemColorDaymode == true <== Colors.dark
     * isSystemColorDaymode == false <== Colors.light
     */
    @ColorRes
    private fun getSubtitleTextColor(colorScheme: YPayButtonColorScheme): Int {
        // Equal flags give ypay_default_600 and differing flags give ypay_default_200, so SYSTEM
        // always yields ypay_default_200 for the same reason as the title color.
        return if (isDarkScheme(colorScheme)) {
            if (context.resources.isDarkMode()) {
                R.color.ypay_default_600
            } else {
                R.color.ypay_default_200
            }
        } else {
            if (context.resources.isDarkMode()) {
                R.color.ypay_default_200
            } else {
                R.color.ypay_default_600
            }
        }
    }

    /**
     * SYSTEM resolves to true when the resources are not in dark mode and to false when they are,
     * matching the table above, where a daymode system selects dark colors.
     */
    @Suppress("DEPRECATION")
    private fun isDarkScheme(colorScheme: YPayButtonColorScheme): Boolean =
        when (colorScheme) {
            YPayButtonColorScheme.LIGHT -> false
            YPayButtonColorScheme.SYSTEM -> {
                when (context.resources.isDarkMode()) {
                    true -> false
                    false -> true
                }
            }
            YPayButtonColorScheme.DARK -> true
        }

    /**
     * Parses the receiver in compact HTML mode. Image tags are resolved by the loader below, and
     * unknown tags get no custom handler.
     */
    protected fun String.saturateWithSubtitleImages(colorScheme: YPayButtonColorScheme): Spanned =
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT, getSubtitleImageLoader(colorScheme), null)

    /**
     * The src "image_split" gives the split logo and any other src gives the plus logo. Each icon
     * is a square sized to the subtitle text size and tinted with the subtitle color. The !!
     * throws if a drawable cannot be loaded.
     */
    @Suppress("DEPRECATION")
    private fun getSubtitleImageLoader(colorScheme: YPayButtonColorScheme) =
        Html.ImageGetter { html ->
            val drawable = when (html) {
                "image_cashback" -> context.getCompatDrawable(R.drawable.ypay_container_plus_logo_black)!!
                "image_split" -> context.getCompatDrawable(R.drawable.ypay_container_split_logo_black)!!
                else -> context.getCompatDrawable(R.drawable.ypay_container_plus_logo_black)!!
            }
            val size = binding.textSubtitle.textSize.toInt()
            drawable.setTint(context.getColor(getSubtitleTextColor(colorScheme)))
            drawable.setBounds(0, 0, size, size)
            drawable
        }

    private companion object {
        const val IMAGE_CASHBACK_SRC = "image_cashback"
        const val IMAGE_SPLIT_SRC = "image_split"
        /**
         * The button height at which the scale factor in renderPay equals 1.0. It is computed
         * once, when the companion object is first used.
         */
        val AVERAGE_SCALING_HEIGHT = 52.getDpToPx()
    }
}
