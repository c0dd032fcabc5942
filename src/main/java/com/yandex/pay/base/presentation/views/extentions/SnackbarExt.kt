/*
 * Builds custom snackbars pinned to the top of the screen. Each factory makes a Material Snackbar
 * with empty text and inflates ypay_view_snackbar. It fills that view through fillSnackbar,
 * inserts it at index 0 of the snackbar's layout, and moves the layout to the top with design
 * margins. The Activity variant takes ready-made strings, while the ViewGroup variant resolves a
 * SnackbarEvent.Show. showSnackbar picks the anchor view. For a bottom sheet it also replaces the
 * top margin with the window's visible top.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.design.R as DesignR

internal fun Activity.createSnackbar(
    view: View,
    title: String,
    duration: Int,
    @DrawableRes icon: Int?,
    subtitle: String? = null
): Snackbar {
    // The text is empty because the inflated custom view carries the content.
    val snackbar = Snackbar
        .make(
            view,
            "",
            duration
        )
    // The view is inflated with a null parent, so the layout_ attributes on its XML root are
    // dropped. addView then gives it default params.
    val snackView = layoutInflater.inflate(R.layout.ypay_view_snackbar, null)

    // This cast throws if the snackbar's view is not a SnackbarLayout.
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    snackbarLayout.background = snackbarLayout.getCompatDrawable(DesignR.drawable.ypay_bg_snackbar)

    fillSnackbar(
        snackView = snackView,
        title = title,
        subtitle = subtitle,
        icon = icon?.let(snackbarLayout::getCompatDrawable)
    )
    // Index 0 puts the custom view ahead of the snackbar's own children.
    snackbarLayout.addView(snackView, 0)

    snackbarLayout.updateSnackbarHolderLayoutParams()

    return snackbar
}

internal fun Fragment.showSnackbar(
    title: String,
    subtitle: String? = null,
    duration: Int,
    @DrawableRes icon: Int? = null
) {
    // Ordinary fragments anchor to their own view. When that view is null, for example before
    // onCreateView, nothing is shown.
    val bottomSheetFragment = this as? BottomSheetFragment
    if (bottomSheetFragment == null) {
        val snackbarHolder = view ?: return
        requireActivity()
            .createSnackbar(
                view = snackbarHolder,
                title = title,
                duration = duration,
                icon = icon,
                subtitle = subtitle
            ).show()
    } else {
        // getBottomSheetContainerHolder is resolved inside with(bottomSheetFragment), so that
        // scope is needed for the call on this fragment.
        val container = with(bottomSheetFragment) { this@showSnackbar.getBottomSheetContainerHolder() }
        val snackbarHolder = container.decorView ?: return
        val snackbarHost = requireActivity()
            .createSnackbar(
                view = snackbarHolder,
                title = title,
                duration = duration,
                icon = icon,
                subtitle = subtitle
            )
        val rect = Rect()
        snackbarHolder.getWindowVisibleDisplayFrame(rect)

        // Push the snackbar below the status bar area of the bottom sheet window
        val snackbarView = snackbarHost.view
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        // This replaces the ypay_snackbar_margin_top value that createSnackbar set. For example, a
        // visible frame with rect.top = 24 gives a 24 px top margin instead of the design margin.
        params.topMargin = rect.top
        snackbarView.layoutParams = params
        snackbarHost.show()
    }
}

internal fun ViewGroup.createSnackbar(data: SnackbarEvent.Show): Snackbar {
    // titleArgs are spread as varargs, so a titleRes containing %1$s and a one-item titleArgs list
    // fills that placeholder.
    val title = resources.getString(data.titleRes, *data.titleArgs.toTypedArray())
    val icon = data.icon
    val snackbar = Snackbar
        .make(
            this,
            "",
            data.duration
        )
    val snackView = LayoutInflater.from(context).inflate(R.layout.ypay_view_snackbar, null)

    // Only FrameLayout features are needed here, to set the background and add the child.
    val snackbarLayout = snackbar.view as FrameLayout
    snackbarLayout.background = snackbarLayout.getCompatDrawable(DesignR.drawable.ypay_bg_snackbar)

    fillSnackbar(
        snackView = snackView,
        title = title,
        subtitle = data.subtitle,
        icon = icon?.let(snackbarLayout::getCompatDrawable)
    )
    snackbarLayout.addView(snackView, 0)

    snackbarLayout.updateSnackbarHolderLayoutParams()

    return snackbar
}

/**
 * All three ids must exist in the inflated layout, or the !! throws. A null subtitle hides its
 * view, and a null icon leaves whatever drawable the layout declares.
 */
private fun fillSnackbar(
    snackView: View,
    title: String,
    subtitle: String?,
    icon: Drawable?
) {
    val titleView = snackView.findViewById<TextView>(R.id.ypay_snackbar_title)!!
    val subtitleView = snackView.findViewById<TextView>(R.id.ypay_snackbar_subtitle)!!
    val iconView = snackView.findViewById<ImageView>(R.id.ypay_snackbar_icon)!!

    titleView.text = title
    subtitleView.apply {
        if (subtitle == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = subtitle
        }
    }
    icon?.let(iconView::setImageDrawable)
}

/**
 * Chooses FrameLayout or CoordinatorLayout params based on the parent the snackbar attached to,
 * and any other params type fails the cast. Both branches apply the same centered top gravity and
 * margins. Assigning the params back makes the view lay out again.
 */
private fun View.updateSnackbarHolderLayoutParams() {
    if (layoutParams is FrameLayout.LayoutParams) {
        (layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.TOP)
            topMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_top).toInt()
            rightMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_horizontal).toInt()
            leftMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_horizontal).toInt()
            layoutParams = this
        }
    } else {
        (layoutParams as CoordinatorLayout.LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.TOP)
            topMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_top).toInt()
            rightMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_horizontal).toInt()
            leftMargin = context.getDimension(DesignR.dimen.ypay_snackbar_margin_horizontal).toInt()
            layoutParams = this
        }
    }
}
