package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

/**
 * A screen's view model: its store lives as long as the view model, and back goes back.
 */
abstract class BaseViewModel<S, E>(
    initialState: S,
    storeConfig: StoreConfig,
    protected open val router: FullscreenRouter,
) : ViewModel(), StoreHost<S, E> {

    override val store: Store<S, E> = store(initialState, storeConfig)

    override fun onBackPressed() {
        router.goBack()
    }
}

/**
 * A view model of a fullscreen screen.
 */
abstract class FullscreenViewModel<S, E>(
    initialState: S,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<S, E>(initialState, storeConfig, router)
