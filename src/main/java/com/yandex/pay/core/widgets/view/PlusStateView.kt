/*
 * Carries what the plus-points widget should show: one of four display modes plus a point count,
 * defaulting to NO_LIMIT with zero points.
 */
package com.yandex.pay.core.widgets.view

data class PlusStateView(
    val viewState: State,
    val points: Int,
) {
    enum class State {
        PLUS_POINTS,
        ALMOST_LIMIT,
        LIMIT_REACHED,
        NO_LIMIT
    }

    companion object {
        val DEFAULT_STATE = PlusStateView(
            viewState = State.NO_LIMIT,
            points = 0,
        )
    }
}
