package com.yandex.pay.core.design.animations

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.core.view.updateLayoutParams

/** What a value animation changes in a view. */
sealed interface ValueAnimationProperty {
    /** The view's height, in pixels, from [from] to [to]. */
    data class Height(val from: Int, val to: Int) : ValueAnimationProperty
}

/**
 * Animates [animationProperty] over [animationTime] ms after [startDelayTime] ms. With
 * [openCurtain] the view's content is cut at its changing bottom edge, as a curtain, instead of
 * being squeezed. [doAfterUpdate] runs once the animation has ended.
 */
fun View.valueAnimation(
    animationProperty: ValueAnimationProperty,
    animationTime: Long,
    startDelayTime: Long = 0L,
    openCurtain: Boolean = false,
    doAfterUpdate: () -> Unit = {},
) {
    when (animationProperty) {
        is ValueAnimationProperty.Height -> ValueAnimator.ofInt(animationProperty.from, animationProperty.to).apply {
            duration = animationTime
            startDelay = startDelayTime
            addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                updateLayoutParams { this.height = height }
                if (openCurtain) clipBounds = Rect(0, 0, width, height)
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (openCurtain) clipBounds = null
                    doAfterUpdate()
                }
            })
            start()
        }
    }
}
