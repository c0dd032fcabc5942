/*
 * Hosts an MVI store for the loading screen. One intent, started at creation, first applies
 * AddCardLoadingInitialStateReducer and then copies each user details value from
 * GetUserDetailsUseCase into the state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.LoadingSideEffect
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The add-card loading screen: the add-card texts, then the signed-in user as their details arrive. */
internal class AddCardLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<LoadingState, LoadingSideEffect> {

    /**
     * Declared before init: property initialisers and init blocks run in source order, so the
     * store exists when intent runs.
     */
    override val store: Store<LoadingState, LoadingSideEffect> = store(LoadingState(), storeConfig)

    init {
        intent {
            // Comes first within the intent, so the initial state is in place before any user
            // details are written.
            reducer(AddCardLoadingInitialStateReducer)
            // collect holds this intent until the flow ends; every value replaces the previous
            // userDetails.
            getUserDetailsUseCase.execute().collect { userDetails ->
                reducer { state.copy(userDetails = userDetails) }
            }
        }
    }

    /** Back closes the bottom sheet. */
    override fun onBackPressed() {
        router.closeBottomSheet()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardLoadingViewModel> {
        /**
         * Takes no arguments, so all three constructor parameters come from the graph.
         */
        override fun create(): AddCardLoadingViewModel
    }
}
