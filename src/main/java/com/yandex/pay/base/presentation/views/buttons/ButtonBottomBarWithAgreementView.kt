/*
 * Shows a bottom bar with a main button, a plus-points block and a legal agreement text whose
 * links are tappable. The owner sets the click callbacks and then calls updateState with each new
 * State. Each call rebuilds the link spans, disables the text and plus block while the button is
 * LOADING, and may animate the plus block's height open or shut before handing the new states to
 * the child views. Both link formats end at onLicenseClick with a string: an annotation's resolved
 * link or an anchor's URL. isPlusViewExpanded persists across calls so that a repeated request for
 * the same visibility does not restart an animation.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.text.Annotation
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.getSpans
import androidx.core.view.updateLayoutParams

import com.yandex.pay.base.databinding.YpayViewBottomBarWithAgrementBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.animations.valueAnimation
import com.yandex.pay.core.design.animations.ValueAnimationProperty
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.widgets.view.PlusStateView

import com.yandex.pay.base.core.models.annotation.AnnotationType

@SuppressLint("ViewConstructor")
internal class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewBottomBarWithAgrementBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts true because the plus block is taken to be at full height. It flips as soon as an
     * animation is scheduled, not when the animation ends.
     */
    private var isPlusViewExpanded: Boolean = true

    /**
     * Read once on first use. It is the start height when collapsing and the pinned height after
     * expanding.
     */
    private val plusViewHeight by lazyUnsafe {
        context.resources.getDimensionPixelSize(R.dimen.ypay_plus_view_height)
    }

    /**
     * Called with the resolved annotation link or the raw anchor URL, depending on which LegalText
     * variant was rendered.
     */
    var onLicenseClick: ((String) -> Unit)? = null
    var onMainButtonClick: (() -> Unit)? = null
    var onPlusPointsViewClick: (() -> Unit)? = null

    /**
     * Unlike updateState, this replaces the button's whole state without copying from the current
     * one.
     */
    var mainButtonState: MainButtonStateView
        get() = binding.ypayButton.state
        set(value) {
            binding.ypayButton.state = value
        }

    init {
        // The handlers read the callback properties at click time, so callbacks assigned after
        // construction still take effect.
        binding.ypayButton.setOnAwaitClickListener(MAIN_BUTTON_CLICK_AWAIT_IN_MILLIS) { onMainButtonClick?.invoke() }
        binding.ypayPlusView.setOnClickListener { onPlusPointsViewClick?.invoke() }
        // Makes accessibility services announce the custom button as a standard Button.
        binding.ypayButton.setAccessibilityNodeClass(Button::class.java)

        elevation = ELEVATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = resources.getColor(R.color.ypay_border_icon, null)
            outlineAmbientShadowColor = resources.getColor(R.color.ypay_border_icon, null)
        }
        // The outline top sits at SHADOW_HEIGHT (-30 px), so the shadow shape starts above the
        // view. A 1080×200 view gets the rect (0, -30, 1080, 200) with a 70 px corner radius,
        // casting the 80 px elevation shadow upward onto the content behind.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, SHADOW_HEIGHT, view.width, view.height, SHADOW_RADIUS)
            }
        }
    }

    fun updateState(bottomBarState: State) = with(binding) {
        updateLicenseAgreementText(bottomBarState.legalText)
        // Only the links and the plus block are disabled here; the button's own behaviour comes
        // from its state.
        val isButtonClickable = bottomBarState.mainButtonState != MainButtonStateView.State.LOADING
        ypayLicenseAgreementText.isEnabled = isButtonClickable
        ypayPlusView.isEnabled = isButtonClickable

        // With NO_LIMIT the height is left alone, and so is isPlusViewExpanded, whatever
        // showPlusView says.
        if (bottomBarState.plusViewState.viewState != PlusStateView.State.NO_LIMIT) {
            if (bottomBarState.showPlusView) {
                // Expands only from the collapsed state. Calling twice with showPlusView = true
                // after a collapse starts one animation, from 0 to the dimension height.
                if (!isPlusViewExpanded) {
                    ypayPlusView.valueAnimation(
                        animationProperty = ValueAnimationProperty.Height(
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.ypay_plus_view_height)
                        ),
                        animationTime = 550L,
                        startDelayTime = PLUS_VIEW_ANIMATION_TIME,
                        doAfterUpdate = {
                            ypayPlusView.updateLayoutParams<LayoutParams> {
                                // After each update the height is fixed at plusViewHeight, so the
                                // block ends at the exact dimension size.
                                height = plusViewHeight
                            }
                        }
                    )
                    // Set right away, so a second call during the 200 ms start delay does not
                    // schedule another animation.
                    isPlusViewExpanded = true
                }
            } else {
                // Collapses only when currently marked expanded, animating from plusViewHeight
                // down to 0.
                if (isPlusViewExpanded) {
                    ypayPlusView.valueAnimation(
                        animationProperty = ValueAnimationProperty.Height(plusViewHeight, 0),
                        animationTime = 550L,
                        startDelayTime = PLUS_VIEW_ANIMATION_TIME,
                        openCurtain = true,
                        doAfterUpdate = {
                            ypayPlusView.updateLayoutParams<LayoutParams> {
                                height = 0
                            }
                        }
                    )
                    isPlusViewExpanded = false
                }
            }
        }

        // The new button state is built with copy from the button's current state rather than
        // assigned directly.
        ypayButton.state = ypayButton.state.copy(bottomBarState.mainButtonState)
        ypayPlusView.state = bottomBarState.plusViewState
    }

    private fun updateLicenseAgreementText(legalText: LegalText) = with(binding.ypayLicenseAgreementText) {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan onClick
        // handlers added below.
        movementMethod = LinkMovementMethod.getInstance()
        text = getLicenseAgreementText(legalText)
    }

    private fun getLicenseAgreementText(legalText: LegalText): CharSequence {
        return when (legalText) {
            is LegalText.AnnotationLegalText -> getAnnotationSpannedLicenseAgreementText(legalText.legalText)
            is LegalText.UrlSpanLegalText -> getUrlSpanLicense(legalText.legalText)
        }
    }

    private fun getAnnotationSpannedLicenseAgreementText(legalText: CharSequence): CharSequence {
        // Необходимые преобразования позволяют получить доступ к информации аннотаций.
        val spannedResponseString = SpannedString(legalText)
        // The mutable copy gets the new spans, while positions are read from the untouched
        // SpannedString, which keeps the Annotation spans of the resource text.
        val spanned = SpannableString(spannedResponseString as CharSequence)
        // Scans the whole text (0 to length) and adds one clickable, link-coloured range per
        // annotation.
        spannedResponseString.getSpans<Annotation>(ZERO_SPAN_FLAG, spannedResponseString.length).forEach { annotation ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If the annotation value maps to no AnnotationType, or that type has no link,
                    // the tap does nothing.
                    AnnotationType.fromString(annotation.value)?.link?.let { link ->
                        onLicenseClick?.invoke(link)
                    }
                }

                override fun updateDrawState(drawState: TextPaint) {
                    // Removes the default link underline; the colour comes from the
                    // ForegroundColorSpan that setLegalSpans adds.
                    drawState.isUnderlineText = false
                }
            }
            spanned.setLegalSpans(
                spanStart = spannedResponseString.getSpanStart(annotation),
                spanEnd = spannedResponseString.getSpanEnd(annotation),
                span = clickableSpan
            )
        }

        return spanned
    }

    private fun getUrlSpanLicense(legalText: CharSequence): CharSequence {
        // Compact mode turns each anchor into a URLSpan over its visible text.
        val spanned = Html.fromHtml(
            legalText.toString(),
            Html.FROM_HTML_MODE_COMPACT
        )

        // Rebuilding from toString drops every parsed span, so no URLSpan can open the URL by
        // itself. Offsets taken from spanned still fit because the characters are identical.
        val textWithUrl = SpannableString(spanned.toString())
        for (urlSpan in spanned.getSpans<URLSpan>(ZERO_SPAN_FLAG, spanned.length)) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The anchor's href is forwarded as is, without resolving it.
                    onLicenseClick?.invoke(urlSpan.url)
                }

                override fun updateDrawState(drawState: TextPaint) {
                    drawState.isUnderlineText = false
                }
            }
            textWithUrl.setLegalSpans(
                spanStart = spanned.getSpanStart(urlSpan),
                spanEnd = spanned.getSpanEnd(urlSpan),
                span = clickableSpan
            )
        }
        return textWithUrl
    }

    /**
     * Pairs the clickable span with a link-coloured ForegroundColorSpan over the same range, so
     * both link formats look the same.
     */
    private fun SpannableString.setLegalSpans(
        spanStart: Int,
        spanEnd: Int,
        span: ClickableSpan
    ) {
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not made
        // clickable.
        setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.ypay_text_link_normal,
                    context.theme
                )
            ),
            spanStart,
            spanEnd,
            ZERO_SPAN_FLAG
        )
    }

    /**
     * [LegalText] - представляет информацию о юридическом тексте.
     *
     * [UrlSpanLegalText] - представляет информацию о юридическом тексте с поддержкой
     * [URLSpan] для отображения ссылок
     *
     * <p>
     * Пример [legalText]-string<br>
     * Нажимая кнопку "Заплатить", вы принимаете
     * <a href="@string/ypay_license_link">@string/ypay_license_agreement</a>.</br>
     * </p>
     *
     * [AnnotationLegalText] - представляет информацию о юридическом тексте с поддержкой
     * [Annotation] для отображения ссылок.
     *
     * <p>
     * Пример [legalText]-string<br>
     * <annotation link="offer">Публичной оферты</annotation>
     * </p>
     * @param legalText текст соглашения в виде [CharSequence]
     */
    sealed interface LegalText {
        val legalText: CharSequence

        data class UrlSpanLegalText(
            override val legalText: CharSequence
        ) : LegalText

        data class AnnotationLegalText(
            override val legalText: CharSequence
        ) : LegalText
    }

    /**
     * State - представляет информацию о текущем состоянии
     *
     * @param legalText информация об юридическом тексте
     * @param mainButtonState состояние основной кнопки
     * @param plusViewState состояние блока информации о баллах плюса
     */
    data class State(
        val legalText: LegalText,
        val showPlusView: Boolean,
        val mainButtonState: MainButtonStateView.State,
        val plusViewState: PlusStateView
    )

    private companion object {

        /**
         * Used as a raw pixel value for view elevation, with no dp conversion.
         */
        const val ELEVATION = 80F
        const val MAIN_BUTTON_CLICK_AWAIT_IN_MILLIS = 800L
        /**
         * Used as the zero start index of getSpans and as an empty flags value for setSpan.
         */
        const val ZERO_SPAN_FLAG = 0
        /**
         * Passed as the start delay of both height animations; the duration is the separate 550
         * ms.
         */
        const val PLUS_VIEW_ANIMATION_TIME = 200L
        /**
         * Negative so the outline reaches 30 px above the view's top edge.
         */
        const val SHADOW_HEIGHT = -30
        const val SHADOW_RADIUS = 70F
    }
}
