/*
 * Builds the initial loading state for adding a card by copying the current state with the
 * add-card title and the shared loading subtitle.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.strings.R

internal object AddCardLoadingInitialStateReducer :
    (StateContext<LoadingState>) -> LoadingState {

    override fun invoke(context: StateContext<LoadingState>): LoadingState = with(context) {
        // The arguments are positional, so they fill the first two copy parameters of LoadingState
        // in order.
        state.copy(
            R.string.ypay_add_card_loading_title,
            R.string.ypay_loading_subtitle
        )
    }
}
