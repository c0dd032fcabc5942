/*
 * Subclasses supply the view model. render reads the three parts of LoadingState and sets the
 * title, subtitle and avatar views, hiding each part whose value is null.
 */
package com.yandex.pay.base.presentation.features.loading

import android.widget.TextView
import androidx.core.view.ViewCompat
import com.yandex.pay.base.R
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.core.widgets.AvatarView

/**
 * A loading screen: a progress with its view model's title and subtitle, and the signed-in user.
 */
internal abstract class BaseLoadingFragment :
    BaseFragment<LoadingState, LoadingSideEffect>(R.layout.ypay_fragment_loading) {

    /**
     * requireView throws when the fragment has no view, so render must run only between view
     * creation and destruction.
     */
    override fun render(state: LoadingState) {
        val view = requireView()
        ViewCompat.requireViewById<TextView>(view, R.id.ypay_loading_title).setTextOrHide(state.titleTextId)
        ViewCompat.requireViewById<TextView>(view, R.id.ypay_loading_subtitle).setTextOrHide(state.subTitleTextId)
        ViewCompat.requireViewById<AvatarView>(view, R.id.ypay_loading_avatar).apply {
            setVisible(state.userDetails != null)
            state.userDetails?.let { setStateView(AvatarStateView(avatarDrawable = null, initials = it.name)) }
        }
    }

    private fun TextView.setTextOrHide(textId: Int?) {
        setVisible(textId != null)
        // A null id leaves the previous text in the view, only hidden.
        if (textId != null) setText(textId)
    }
}
