/*
 * Holds the state store for the 3DS card-binding screen and answers the base fragment's callbacks:
 * back closes the bottom sheet, and the web view facade comes from the injected provider. The
 * state starts with an empty description and the Initial UI state. start3ds replaces only the UI
 * state with Open3DS, carrying the given URL and no extra headers. It is created through an
 * assisted factory with no runtime arguments, so every dependency comes from DI.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * ViewModel для 3DS-верификации при привязке карты в сценарии смены карты сплита.
 *
 * [start3ds] получает URL 3DS и переключает [Confirm3DsUiState] на WebView.
 */
internal class BindCard3dsViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * All three description fields start as null, and in this class only start3ds changes the
     * state.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            Description(null, null, null),
            Confirm3DsUiState.Initial,
        ),
        storeConfig,
    )

    /**
     * Back closes the whole sheet instead of stepping back within it, which leaves the 3DS flow.
     */
    override fun onBackPressed() {
        router.closeBottomSheet()
    }

    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * Запускает процесс 3DS-верификации.
     * Переключает [Confirm3DsUiState] на [Confirm3DsUiState.Open3DS] с полученным URL.
     */
    fun start3ds(url3ds: String) {
        intent {
            reducer {
                // copy keeps the description and replaces only uiState, so a second call simply
                // swaps in the new URL.
                state.copy(
                    uiState = Confirm3DsUiState.Open3DS(
                        challengeUrl = url3ds,
                        headers = emptyMap(),
                    ),
                )
            }
        }
    }

    /**
     * With no assisted parameters this matches the empty-args branch in the fragment's factory
     * dispatch, so the saved-state handle is not used.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BindCard3dsViewModel>
}
