/*
 * An Android FrameLayout that hosts the inner pay button widget and ties it to a payment session's
 * store host. During construction, the XML attributes are read and pushed onto the inner button:
 * the configurator, color scheme, corner radius and outline border. bindTo cancels earlier
 * observers, creates a store host on a sub-scope of the button's scope, starts the personalized
 * data load and observes state. Each state is passed to render, which turns it into
 * personalization data and a content state. Click handling depends on a bound host, so bindTo must
 * run before setOnClickListener(YPayActionLauncher, OnClickListener).
 */
package com.yandex.pay

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.base.button.CheckoutAdaptiveConfigurator
import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.base.converters.toWidgetButtonColorScheme
import com.yandex.pay.base.utils.subScope
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.YpayViewPayButtonBinding
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.wigets.button.YPayAdaptiveViewConfigurator
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The view of the Pay with Yandex button.
 *
 * The [YPayButton] instance have to be initialized with a payment session
 * instance via [SessionListener.bindTo] method.
 */

class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    SessionListener {
    /**
     * Stays null until bindTo runs and is replaced on every later bind; the click handler and
     * render read it when they run, not when they were set up.
     */
    private var storeHost: PayButtonStoreHost? = null
    /**
     * Remembered so that a later bindTo can bind the same launcher to the host it creates.
     */
    private var boundLauncher: YPayActionLauncher? = null
    /**
     * Inflating with this as parent puts the layout inside this FrameLayout. It and button must
     * stay declared above the public properties, because their initializers call the extract
     * functions, which use button.
     */
    private val binding = YpayViewPayButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button = binding.ypayButton

    /**
     * The button type attributes.
     * @see YPayButtonType
     */
    var buttonType: YPayButtonType = extractButtonTypeAttributes(attrs)
        set(newValue) {
            field = newValue
            // Runs even when the value is unchanged, so a new configurator instance is built each
            // time.
            setConfigurator(buttonType = newValue)
        }

    /**
     * The color scheme attributes.
     * @see YPayButtonColorScheme
     */
    var colorScheme: YPayButtonColorScheme = extractColorSchemeAttributes(attrs)
        set(newValue) {
            // Skips the widget call when the scheme is unchanged.
            if (field != newValue) {
                field = newValue
                button.setButtonColorScheme(colorScheme = newValue.toWidgetButtonColorScheme())
            }
        }

    /**
     * With no bound host this falls back to card only, so cashback can show and split cannot.
     */
    private fun getSelectedPaymentMethods() =
        storeHost?.selectedPaymentMethods ?: listOf(PaymentMethodType.CARD)

    /**
     * The corner radius attributes.
     */
    var cornerRadius: Float = extractCornerRadiusAttributes(attrs)
        set(newValue) {
            field = newValue
            button.setCornerRadius(cornerRadius = newValue)
        }

    /**
     * The outline border attributes.
     * The default value is true.
     */
    var hasOutlineBorder: Boolean = extractHasOutlineBorderAttributes(attrs)
        set(newValue) {
            if (field != newValue) {
                field = newValue
                button.setHasOutlineBorder(hasOutlineBorder = newValue)
            }
        }

    private fun cashbackOrNull(
        state: YPayButtonState,
        isCardPaymentEnabled: Boolean
    ): YPayButtonCashback? = state.personalizationConfig.cashback?.value?.let {
        // A value of "5" with card selected gives "5%". A value of "0", or card not selected,
        // gives null. A missing cashback value also yields null.
        if (it == "0" || !isCardPaymentEnabled) null else YPayButtonCashback("$it%")
    }

    /**
     * Split shows only when the state offers it and SPLIT is among the selected payment methods.
     */
    private fun hasSplit(
        state: YPayButtonState,
        isSplitPaymentEnabled: Boolean
    ): Boolean = state.personalizationConfig.hasSplit && isSplitPaymentEnabled

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a host already bound at attach time gets this call.
        storeHost?.onAttach(
            colorScheme = colorScheme.toWidgetButtonColorScheme(),
            contentWidth = button.configurator.contentWidthLevel,
            isDarkTheme = context.resources.isDarkMode(),
        )
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // error() throws IllegalStateException, which blocks the standard listener so that clicks
        // always go through the store host.
        error("Use setOnClickListener(YPayButton.OnClickListener) override for setting the listener")
    }

    /** Set the click listener with control panel access.
     *
     * This listener will be called when button is clicked.
     *
     * Also, the click listener works only if button has
     * already been initialized from the payment session.
     *
     * @param listener The listener that implements the [OnClickListener] interface.
     */
    fun setOnClickListener(yPayLauncher: YPayActionLauncher, listener: OnClickListener?) {
        // The click handler uses the host that is current at click time. A later bindTo binds the
        // launcher to its new host.
        val store = storeHost
        // Before bindTo this only logs, and neither the launcher nor the listener is kept.
        if (store != null) {
            boundLauncher = yPayLauncher
            store.bindLauncher(yPayLauncher)

            super.setOnClickListener {
                // A click that arrives with no host does nothing.
                val current = storeHost ?: return@setOnClickListener
                current.onButtonClick()
                // The host is handed to the caller as its YPayButtonLauncher after the store has
                // handled the click.
                listener?.onClick(current as YPayButtonLauncher)
            }
        } else {
            Log.e(TAG, BIND_ERROR_MESSAGE)
        }
    }

    override fun bindTo(paymentSession: PaymentSession, args: SessionListenerArgs?) {
        when (paymentSession) {
            is BoltPaymentSession -> {
                bindWithComponent(args) { scope ->
                    paymentSession.sessionComponent.buttonComponentFactory().create(scope).buttonStoreHost
                }
            }

            else -> {
                // A session of another type leaves the current binding in place and reports
                // through the previous host, if one exists.
                Log.e(TAG, "Unsupported payment session type")
                storeHost?.reportLogicError("Unsupported payment session type")
            }
        }
    }

    private fun bindWithComponent(
        args: SessionListenerArgs?,
        storeHostFactory: (CoroutineScope) -> PayButtonStoreHost
    ) {
        // Stops the state collectors started by earlier binds, so a replaced host can no longer
        // render into this button.
        button.buttonScope.coroutineContext.job.cancelChildren()

        storeHost = storeHostFactory(button.buttonScope.subScope())
        // Reapplies a launcher registered against an earlier host.
        boundLauncher?.let { storeHost?.bindLauncher(it) }
        storeHost?.loadPersonalizedData()
        // storeHost was assigned just above; render is called with each state the host emits.
        observe(storeHost!!, state = ::render)

        // Selected methods are set after observation starts; render reads them through
        // getSelectedPaymentMethods each time it runs.
        args?.let {
            storeHost?.selectedPaymentMethods = it.selectedPaymentMethods
        }
    }

    private fun extractButtonTypeAttributes(attrs: AttributeSet?): YPayButtonType {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayButton,
            0,
            0
        )
        // recycle in finally frees the TypedArray even if reading throws; a missing attribute
        // yields 0.
        val buttonTypeId = try {
            typedArray.getInt(R.styleable.YPayButton_ypay_button_type, 0)
        } finally {
            typedArray.recycle()
        }
        // The attribute value is used as an index into the enum values: 0 is the first constant,
        // and an out-of-range value throws.
        val buttonType = YPayButtonType.values().getOrNull(buttonTypeId)
            ?: error("Unsupported button type: $buttonTypeId")
        // A property initializer does not run its setter, so the configurator is applied here.
        setConfigurator(buttonType)
        return buttonType
    }

    private fun extractColorSchemeAttributes(attrs: AttributeSet?): YPayButtonColorScheme {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayButton,
            0,
            0
        )
        val colorSchemeId = try {
            typedArray.getInt(R.styleable.YPayButton_ypay_color_scheme, 0)
        } finally {
            typedArray.recycle()
        }
        // Same index lookup as the button type; the scheme is applied directly because the setter
        // is not run at init.
        val colorScheme = YPayButtonColorScheme.values().getOrNull(colorSchemeId)
            ?: error("Unsupported color scheme: $colorSchemeId")
        button.setButtonColorScheme(colorScheme = colorScheme.toWidgetButtonColorScheme())
        return colorScheme
    }

    private fun extractCornerRadiusAttributes(attrs: AttributeSet?): Float {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.yandex.pay.widgets.button.R.styleable.YPayButton,
            0,
            0
        )
        // Used when the XML gives no corner radius.
        val defaultCornerRadius = resources.getDimension(com.yandex.pay.widgets.button.R.dimen.ypay_default_corner_radius)
        val cornerRadius = try {
            typedArray.getDimension(
                com.yandex.pay.widgets.button.R.styleable.YPayButton_ypay_corner_radius,
                defaultCornerRadius
            )
        } finally {
            typedArray.recycle()
        }
        button.setCornerRadius(cornerRadius = cornerRadius)
        return cornerRadius
    }

    private fun extractHasOutlineBorderAttributes(attrs: AttributeSet?): Boolean {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.yandex.pay.widgets.button.R.styleable.YPayButton,
            0,
            0
        )
        val hasOutlineBorder = try {
            // The outline border defaults to true when the attribute is absent.
            typedArray.getBoolean(
                com.yandex.pay.widgets.button.R.styleable.YPayButton_ypay_has_outline_border,
                true
            )
        } finally {
            typedArray.recycle()
        }
        button.setHasOutlineBorder(hasOutlineBorder = hasOutlineBorder)
        return hasOutlineBorder
    }

    internal fun render(state: YPayButtonState) {
        // The host is told personalization finished before the widget is updated with the same
        // state.
        storeHost?.onPersonalizationFinished(
            colorScheme = colorScheme.toWidgetButtonColorScheme(),
            contentWidth = button.configurator.contentWidthLevel,
            state = state,
            isDarkTheme = context.resources.isDarkMode(),
        )
        // Personalization is derived from the state plus the currently selected payment methods.
        button.initPersonalization(generatePersonalizationData(state))
        button.changeContentState(state.contentState)
    }

    private fun observe(
        host: StoreHost<YPayButtonState, YPayButtonSideEffect>,
        state: ((YPayButtonState) -> Unit)? = null,
        sideEffect: ((YPayButtonSideEffect) -> Unit)? = null
    ) {
        // Both collectors run in buttonScope, so cancelChildren in bindWithComponent stops them.
        state?.let { button.buttonScope.launch { host.observeStateBlock(it) } }
        sideEffect?.let { button.buttonScope.launch { host.observeSideEffectBlock(it) } }
    }

    private fun generatePersonalizationData(state: YPayButtonState) =
        YPayButtonPersonalization(
            cashback = cashbackOrNull(
                state = state,
                isCardPaymentEnabled = getSelectedPaymentMethods().contains(PaymentMethodType.CARD)
            ),
            hasSplit = hasSplit(
                state = state,
                isSplitPaymentEnabled = getSelectedPaymentMethods().contains(PaymentMethodType.SPLIT)
            )
        )

    private fun setConfigurator(buttonType: YPayButtonType) {
        // Exhaustive over the two button types; adding a type requires a branch here.
        val configurator = when (buttonType) {
            YPayButtonType.PAY -> YPayAdaptiveViewConfigurator(button.binding)
            YPayButtonType.CHECKOUT -> CheckoutAdaptiveConfigurator(button.binding)
        }
        button.configurator = configurator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only delegates to FrameLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    public fun interface OnClickListener {
        fun onClick(yPayButtonLauncher: YPayButtonLauncher)
    }

    public companion object {
        /**
         * Logged when the launcher-based click listener is set before bindTo.
         */
        public const val BIND_ERROR_MESSAGE =
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function"
        private const val TAG = "YandexPayButton"
    }
}
