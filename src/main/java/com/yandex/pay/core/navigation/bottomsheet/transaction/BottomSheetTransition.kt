/*
 * A window transition that records no view values. When it runs, it plays an inflated animator on
 * the bottom sheet host's decor view, not on the views that change. The default animators slide in
 * to the left and out to the left.
 */
package com.yandex.pay.core.navigation.bottomsheet.transaction

import android.animation.Animator
import android.animation.AnimatorInflater
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder

/**
 * Animates a screen entering or leaving the bottom sheet with the given animators, played on the
 * bottom sheet's window.
 */
class BottomSheetTransition(
    private val enterRes: Int = R.animator.ypay_slide_in_to_left,
    private val exitRes: Int = R.animator.ypay_slide_out_to_left,
    private val getBottomSheetContainerHolder: () -> BottomSheetContainerHolder,
) : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = Unit

    override fun captureEndValues(transitionValues: TransitionValues) = Unit

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        // A null decor view gives no animation.
        val target = getBottomSheetContainerHolder().decorView ?: return null
        // Present end values are taken as the view appearing, so the enter animator plays;
        // otherwise the exit one.
        val res = if (endValues != null) enterRes else exitRes
        return AnimatorInflater.loadAnimator(sceneRoot.context, res).apply { setTarget(target) }
    }
}
