/*
 * Dagger factory for the network snackbar view model. It holds a provider for each of the four
 * constructor arguments, and each get() reads them all and builds a new view model, whose init
 * then starts an intent that collects the connection state.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds NetworkSnackbarViewModel from the held providers; none is read until get().
 */
public final class NetworkSnackbarViewModel_Factory implements Factory<NetworkSnackbarViewModel> {
  /**
   * Supplies the store configuration for the base view model.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * Supplies the router for the base view model.
   */
  private final Provider<FullscreenRouter> routerProvider;

  /**
   * Supplies the observer that onResume and onPause start and stop.
   */
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  /**
   * Supplies the connection whose state the view model collects.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkSnackbarViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<NetworkConnection> networkConnectionProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public NetworkSnackbarViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), networkConnectionObserverProvider.get(), networkConnectionProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the providers in the same order.
   */
  public static NetworkSnackbarViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkSnackbarViewModel_Factory(storeConfigProvider, routerProvider, networkConnectionObserverProvider, networkConnectionProvider);
  }

  /**
   * Builds the view model from ready arguments, in the constructor's order: store config, router,
   * observer, connection.
   */
  public static NetworkSnackbarViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router, NetworkConnectionObserver networkConnectionObserver, NetworkConnection networkConnection) {
    return new NetworkSnackbarViewModel(storeConfig, router, networkConnectionObserver, networkConnection);
  }
}
