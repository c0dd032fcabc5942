/*
 * Fades and resizes views with animations. slide changes a view's height, and the visibility
 * helpers fade its alpha through the view's property animator, setting visibility when the fade
 * starts and when it ends. hideAnimated and showAnimated only supply defaults to
 * changeVisibilityAnimated.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * On each frame the current height goes into layoutParams, and requestLayout makes the parent
 * measure again. layoutParams must not be null, so the view needs params before this runs.
 */
internal fun View.slide(currentHeight: Int, newHeight: Int) {
    val slideAnimator = ValueAnimator
        .ofInt(currentHeight, newHeight)
        .setDuration(200)

    slideAnimator.addUpdateListener {
        val value = it.getAnimatedValue() as Int
        this.layoutParams.height = value
        this.requestLayout()
    }
    // The set hands its interpolator to the animators it plays, so the 200 ms height change eases
    // in and out.
    val animationSet = AnimatorSet()
    animationSet.interpolator = AccelerateDecelerateInterpolator()
    animationSet
        .play(slideAnimator)
    animationSet.start()
}

internal fun View.changeVisibilityAnimated(
    isVisible: Boolean,
    duration: Long,
    finalVisibility: Int = if (isVisible) View.VISIBLE else View.GONE
) {
    // When fading in, onAnimationStart sets alpha to 0 and makes the view VISIBLE, so it always
    // fades up from transparent. When fading out, it starts from the current alpha. setListener
    // replaces any listener already set on this view's shared animator.
    animate()
        .alpha(if (isVisible) 1f else 0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (isVisible) {
                    this@changeVisibilityAnimated.alpha = 0f
                    this@changeVisibilityAnimated.visibility = View.VISIBLE
                }
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // Visibility changes only when the fade ends, so a fading-out view keeps its space
                // until then. For example, hideAnimated(visibility = View.INVISIBLE) keeps the
                // space after the fade.
                this@changeVisibilityAnimated.visibility = finalVisibility
            }
        })
}

internal fun View.hideAnimated(
    duration: Long = 200,
    visibility: Int = View.GONE
) = changeVisibilityAnimated(false, duration, visibility)

internal fun View.showAnimated(duration: Long = 200) =
    changeVisibilityAnimated(true, duration, View.VISIBLE)
