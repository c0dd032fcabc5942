/*
 * Dagger factory exposing ConnectionProviderImpl as NetworkConnection. get resolves the
 * implementation from its provider and hands it to the module method, which returns it unchanged.
 * The same scoped object therefore answers both isNetworkAvailable and state, and also serves as
 * the observer binding.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppNetworkModule.networkConnection.
 */
public final class AppNetworkModule_NetworkConnection$core_network_releaseFactory implements Factory<NetworkConnection> {
  /**
   * Needed because networkConnection is an instance method of the module.
   */
  private final AppNetworkModule module;

  private final Provider<ConnectionProviderImpl> implProvider;

  public AppNetworkModule_NetworkConnection$core_network_releaseFactory(AppNetworkModule module, Provider<ConnectionProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkConnection get() {
    // The implementation provider is read on each call, with no caching here.
    return networkConnection$core_network_release(module, implProvider.get());
  }

  public static AppNetworkModule_NetworkConnection$core_network_releaseFactory create(AppNetworkModule module, Provider<ConnectionProviderImpl> implProvider) {
    return new AppNetworkModule_NetworkConnection$core_network_releaseFactory(module, implProvider);
  }

  public static NetworkConnection networkConnection$core_network_release(AppNetworkModule instance, ConnectionProviderImpl impl) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.networkConnection$core_network_release(impl));
  }
}
