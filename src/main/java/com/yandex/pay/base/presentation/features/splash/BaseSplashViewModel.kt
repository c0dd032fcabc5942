package com.yandex.pay.base.presentation.features.splash

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The splash renders nothing but itself while the data loads. */
internal object SplashUiState

internal sealed interface SplashSideEffect

/**
 * A splash: when its screen first shows, it loads what the next flow needs, then opens that flow.
 * Navigation that must wait for the screen waits until the screen is resumed.
 */
internal abstract class BaseSplashViewModel<DATA>(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<SplashUiState, SplashSideEffect>(SplashUiState, storeConfig, router) {

    private val navigationAllowed = MutableStateFlow(false)

    private var preloading: Job? = null

    protected abstract suspend fun preloadRequiredData(): DATA

    protected abstract suspend fun navigateToNextFlow(data: DATA)

    protected fun isNavigationAllowed(): Flow<Boolean> = navigationAllowed

    fun onFragmentResumed() {
        navigationAllowed.value = true
        if (preloading == null) {
            preloading = store.intent { navigateToNextFlow(preloadRequiredData()) }
        }
    }

    fun onFragmentPaused() {
        navigationAllowed.value = false
    }
}
