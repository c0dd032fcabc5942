/*
 * Builds the loading state shown first when a return variant loads, reusing the current state with
 * the add-card loading title and generic subtitle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StateContext

internal object ReturnVariantLoadingInitialStateReducer :
    (StateContext<LoadingState>) -> LoadingState {

    override fun invoke(stateContext: StateContext<LoadingState>): LoadingState {
        // Only the two text ids change; copy keeps every other field of the incoming state.
        return stateContext.state.copy(
            titleTextId = com.yandex.pay.core.strings.R.string.ypay_add_card_loading_title,
            subTitleTextId = com.yandex.pay.core.strings.R.string.ypay_loading_subtitle,
        )
    }
}
