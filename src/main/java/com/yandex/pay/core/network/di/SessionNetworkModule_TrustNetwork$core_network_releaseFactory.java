/*
 * Offers the TrustNetwork to the graph as a plain Network through the module's method. get() reads
 * the TrustNetwork provider and passes it through the static helper, which throws on null.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.trustNetwork.
 */
public final class SessionNetworkModule_TrustNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  private final Provider<TrustNetwork> networkProvider;

  public SessionNetworkModule_TrustNetwork$core_network_releaseFactory(SessionNetworkModule module, Provider<TrustNetwork> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public Network get() {
    // The network is read from its provider on each call, so this class holds no instance of its
    // own.
    return trustNetwork$core_network_release(module, networkProvider.get());
  }

  public static SessionNetworkModule_TrustNetwork$core_network_releaseFactory create(SessionNetworkModule module, Provider<TrustNetwork> networkProvider) {
    return new SessionNetworkModule_TrustNetwork$core_network_releaseFactory(module, networkProvider);
  }

  public static Network trustNetwork$core_network_release(SessionNetworkModule instance, TrustNetwork network) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.trustNetwork$core_network_release(network));
  }
}
