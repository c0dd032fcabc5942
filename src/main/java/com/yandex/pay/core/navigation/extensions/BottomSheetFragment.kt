/*
 * Fragment extension helpers for screens hosted in a bottom sheet. Lookup walks up the
 * parent-fragment chain to the BottomSheetContainerHolder, and the null-returning and Boolean
 * checks build on that walk. Other helpers size a root view and set shared-element transitions
 * that find the holder lazily.
 */
package com.yandex.pay.core.navigation.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.transaction.BottomSheetTransition

interface BottomSheetFragment {

    fun Fragment.getBottomSheetContainerHolder(): BottomSheetContainerHolder {
        var parent: Fragment? = this
        // The walk starts at the fragment itself, so a fragment that is a holder returns itself;
        // reaching a null parent throws IllegalStateException.
        while (parent !is BottomSheetContainerHolder) {
            parent = parent?.parentFragment
                ?: error("Fragment is not a child of BottomSheetContainerHolder")
        }
        return parent
    }

    fun Fragment.getBottomSheetContainerHolderOrNull(): BottomSheetContainerHolder? {
        return try {
            getBottomSheetContainerHolder()
        } catch (e: IllegalStateException) {
            null
        }
    }

    fun Fragment.isFragmentShownInBottomSheet(): Boolean {
        return getBottomSheetContainerHolderOrNull() != null
    }

    fun Fragment.maximizeBottomSheetFragmentHeight(rootView: View) {
        val lp: ViewGroup.LayoutParams = rootView.layoutParams
        // With a 2000 px screen and a 48 px handle dimension, the height becomes 1952 px.
        lp.height = getScreenHeight() - resources.getDimensionPixelSize(
            R.dimen.ypay_bottomsheet_top_handle
        )
        rootView.layoutParams = lp
    }

    fun Fragment.setAnimationSharedElement() {
        // Lambdas defer the holder lookup until the transition asks for it, not when this is
        // called.
        sharedElementEnterTransition = BottomSheetTransition(
            getBottomSheetContainerHolder = { getBottomSheetContainerHolder() }
        )

        sharedElementReturnTransition = BottomSheetTransition(
            enterRes = R.animator.ypay_slide_in_to_right,
            exitRes = R.animator.ypay_slide_out_to_right,
            getBottomSheetContainerHolder = { getBottomSheetContainerHolder() }
        )
    }
}
