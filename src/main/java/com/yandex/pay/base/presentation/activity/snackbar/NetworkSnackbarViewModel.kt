/*
 * Keeps the network snackbar's state in step with the device's connection. From creation it
 * collects the connection state through a collector that is given the intent's scope and this view
 * model, while onResume and onPause switch on and off the observer that watches the connection.
 * The state starts as connected.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The payment activity's network snackbar: it follows the device's connection while the activity is
 * resumed, and the snackbar shows while there is none.
 */
internal class NetworkSnackbarViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val networkConnectionObserver: NetworkConnectionObserver,
    val networkConnection: NetworkConnection,
) : BaseViewModel<NetworkSnackbarState, Nothing>(NetworkSnackbarState(hasConnections = true), storeConfig, router) {

    init {
        intent {
            // Collection starts in init, so it is already running before the first onResume.
            networkConnection.state.collect(NetworkConnectionCollector(this, this@NetworkSnackbarViewModel))
        }
    }

    fun onResume() {
        networkConnectionObserver.startObserving()
    }

    fun onPause() {
        networkConnectionObserver.stopObserving()
    }

    /**
     * Builds the view model with no runtime arguments; all its dependencies come from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NetworkSnackbarViewModel>
}
