package com.yandex.pay.base.presentation.features.payment

/**
 * The Plus points that the payment earns: none, the limit reached, points, or points up to the
 * nearly reached limit.
 */
internal sealed interface PlusPointsState {
    object NoPoints : PlusPointsState

    object PlusPointLimitReached : PlusPointsState

    data class PlusPoints(val points: Int) : PlusPointsState

    data class AlmostLimit(val points: Int) : PlusPointsState
}
