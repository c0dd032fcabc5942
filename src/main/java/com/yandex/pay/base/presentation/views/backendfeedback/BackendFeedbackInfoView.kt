/*
 * Builds its children in code rather than from a layout, stacking an image above a title and a
 * subtitle. Callers drive it through update, which pairs a State that picks the image with a
 * StateDescriptor that supplies both texts.
 */
package com.yandex.pay.base.presentation.views.backendfeedback

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage

/**
 * What the backend says of the card: a spinner while it checks it, the card's bank logo once it
 * is accepted, with a title and a subtitle under the picture.
 */
internal class BackendFeedbackInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Loading shows a fixed loading drawable, while Success loads the bank's logo with the
     * unknown-bank drawable as placeholder.
     */
    sealed interface State {
        object Loading : State
        data class Success(val bankLogo: BankLogo?) : State
    }

    /**
     * Carries only the texts, so the same State can be shown with different wording.
     */
    data class StateDescriptor(val title: String, val subtitle: String)

    private val image = ImageView(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)

    /**
     * The children are added in the order image, title, subtitle, which gives their top-to-bottom
     * order in the vertical layout.
     */
    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
    }

    /**
     * The logo variant follows resources.isDarkMode() at call time, and a null bankLogo passes a
     * null url to loadImage.
     */
    fun update(state: State, descriptor: StateDescriptor) {
        when (state) {
            is State.Loading -> image.setImageResource(R.drawable.ypay_ic_ellipse_loading)
            is State.Success -> image.loadImage(
                url = state.bankLogo?.getAvailableUrl(resources.isDarkMode()),
                placeholder = R.drawable.ypay_ic_unknown_bank,
            )
        }
        // Both texts are replaced on every call, whatever the state.
        title.text = descriptor.title
        subtitle.text = descriptor.subtitle
    }
}
