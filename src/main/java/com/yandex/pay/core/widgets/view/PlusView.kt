/*
 * Renders a points-return block inside a ConstraintLayout and redraws it whenever the state
 * property is assigned. Each assignment stores the value and dispatches on its mode to exactly one
 * show function. That function sets the root's visibility, the points text, and whether the title
 * and explanation views appear. NO_LIMIT hides the whole root instead of changing any text.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayViewBasementPlusBinding

internal class PlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attaching to this view during inflation puts the layout's views under this ConstraintLayout
     * without a separate addView call.
     */
    private val binding = YpayViewBasementPlusBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    /**
     * The initializer writes the backing field directly, so the default state is never rendered;
     * only later assignments reach render.
     */
    var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    private fun render(state: PlusStateView) {
        when (state.viewState) {
            PlusStateView.State.PLUS_POINTS -> showPlusPoints(state.points)

            PlusStateView.State.ALMOST_LIMIT -> showAlmostLimit(state.points)

            PlusStateView.State.LIMIT_REACHED -> showLimitReached()

            PlusStateView.State.NO_LIMIT -> showNoLimit()
        }
    }

    private fun showLimitReached() {
        with(binding) {
            root.isVisible = true
            // The limit message replaces the points text, and both the title and the explanation
            // are hidden.
            ypayPlusPointsReturn.text = context.getString(R.string.ypay_payment_plus_points_limit_reached)
            ypayTitleReturn.isVisible = false
            ypayPlusPointReturnWhy.isVisible = false
        }
    }

    private fun showAlmostLimit(points: Int) {
        with(binding) {
            root.isVisible = true
            // Uses the same plural as showPlusPoints with a period appended; for example, points =
            // 5 formats the quantity string for 5 and then adds a period. Only this mode shows the
            // explanation view.
            ypayPlusPointsReturn.text = String.format("%s.", resources.getQuantityString(R.plurals.ypay_plus_points, points, points))
            ypayTitleReturn.isVisible = true
            ypayPlusPointReturnWhy.isVisible = true
        }
    }

    private fun showPlusPoints(points: Int) {
        with(binding) {
            root.isVisible = true
            ypayPlusPointsReturn.text = resources.getQuantityString(R.plurals.ypay_plus_points, points, points)
            ypayTitleReturn.isVisible = true
            ypayPlusPointReturnWhy.isVisible = false
        }
    }

    private fun showNoLimit() {
        // Only the root is hidden, and children keep their last text and visibility; every other
        // show function makes the root visible again and resets them.
        binding.root.isVisible = false
    }
}
