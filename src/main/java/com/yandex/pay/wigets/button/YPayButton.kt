package com.yandex.pay.wigets.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.YPayButtonState.ContentState
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The pay button's view: the host's settings, the personalisation and the content state, drawn
 * by its [configurator] for the width that the button gets.
 */
class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding = YpayViewButtonPayBinding.inflate(LayoutInflater.from(context), this, true)

    internal val buttonScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var hostConfiguration = YPayButtonState.defaultState.hostConfiguration
    private var personalization = YPayButtonState.defaultState.personalizationConfig
    private var contentState = ContentState.CONTENT

    var configurator: YPayAdaptiveViewConfigurator = YPayAdaptiveViewConfigurator(binding)
        set(value) {
            field = value
            render()
        }

    internal fun setButtonColorScheme(colorScheme: YPayButtonColorScheme) {
        hostConfiguration = hostConfiguration.copy(colorScheme = colorScheme)
        configurator.renderHostConfig(hostConfiguration)
    }

    fun setCornerRadius(cornerRadius: Float) {
        hostConfiguration = hostConfiguration.copy(cornerRadius = cornerRadius)
        configurator.renderHostConfig(hostConfiguration)
    }

    fun setHasOutlineBorder(hasOutlineBorder: Boolean) {
        hostConfiguration = hostConfiguration.copy(hasOutline = hasOutlineBorder)
        configurator.renderHostConfig(hostConfiguration)
    }

    internal fun initPersonalization(personalization: YPayButtonPersonalization) {
        this.personalization = personalization
        configurator.renderPersonalization(personalization)
    }

    internal fun changeContentState(contentState: ContentState) {
        this.contentState = contentState
        configurator.renderContentState(contentState)
    }

    /** The width level depends on the laid-out size, so each new size is drawn again. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) post { render() }
    }

    private fun render() {
        configurator.renderHostConfig(hostConfiguration)
        configurator.renderPersonalization(personalization)
        configurator.renderContentState(contentState)
    }

    companion object {
        /** From this width (at the average height) on, the button shows its longest texts. */
        val MAX_WIDTH = 300.getDpToPx()

        /** From this width on, the button shows its short texts; below it, the logo alone. */
        val MEDIUM_WIDTH = 180.getDpToPx()
    }
}
