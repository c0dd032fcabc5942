/*
 * Drives the return variant's loading screen through an MVI store that starts from a default
 * LoadingState(). One intent, launched at construction, first applies
 * ReturnVariantLoadingInitialStateReducer and then collects the user details use case, copying
 * each emission into userDetails. Back is delegated to the router. The factory takes no arguments,
 * which matches the empty-args branch of the fragment's factory lambda.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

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
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The return variant's loading screen while the card is bound: the add-card texts, then the signed-in user. */
internal class ReturnVariantLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val router: FullscreenRouter,
) : ViewModel(), StoreHost<LoadingState, LoadingSideEffect> {

    override val store: Store<LoadingState, LoadingSideEffect> = store(LoadingState(), storeConfig)

    init {
        intent {
            reducer(ReturnVariantLoadingInitialStateReducer)
            // Runs after the initial reducer in the same intent, so the details land on top of the
            // add-card state; a later emission overwrites the previous userDetails.
            getUserDetailsUseCase.execute().collect { userDetails -> reducer { state.copy(userDetails = userDetails) } }
        }
    }

    override fun onBackPressed() {
        router.goBack()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantLoadingViewModel>
}
