package com.yandex.pay.base.presentation.features.error.split

import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The split error screen: it has no state, and both of its buttons go back.
 */
class ErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<Unit, Unit>(Unit, storeConfig, router) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ErrorViewModel>
}
