/*
 * Dagger factory exposing ConnectionProviderImpl as NetworkConnectionObserver. get resolves the
 * implementation and passes it through the module's binding method, which returns that same
 * object. Which instance callers get therefore depends only on the implementation provider, which
 * SdkScope keeps single.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppNetworkModule.connectivityManagerHolder.
 */
public final class AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory implements Factory<NetworkConnectionObserver> {
  /**
   * The module instance is required because this binding is a member function, not a companion
   * one.
   */
  private final AppNetworkModule module;

  private final Provider<ConnectionProviderImpl> implProvider;

  public AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory(AppNetworkModule module, Provider<ConnectionProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkConnectionObserver get() {
    // The implementation is resolved at every get; reuse comes from the scoped provider behind it.
    return connectivityManagerHolder$core_network_release(module, implProvider.get());
  }

  public static AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory create(AppNetworkModule module, Provider<ConnectionProviderImpl> implProvider) {
    return new AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory(module, implProvider);
  }

  public static NetworkConnectionObserver connectivityManagerHolder$core_network_release(AppNetworkModule instance, ConnectionProviderImpl impl) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.connectivityManagerHolder$core_network_release(impl));
  }
}
