/*
 * Offers the YPayNetwork as a Network through the module's method, in the same way the Trust
 * network is offered. get() reads the YPayNetwork provider and routes it, with the module, through
 * the static helper, which refuses a null result. Construction only stores the two references.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.common.Network;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.ypayNetwork.
 */
public final class SessionNetworkModule_YpayNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  private final Provider<YPayNetwork> networkProvider;

  public SessionNetworkModule_YpayNetwork$core_network_releaseFactory(SessionNetworkModule module, Provider<YPayNetwork> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public Network get() {
    // Nothing is cached: each get() asks the provider and the module again.
    return ypayNetwork$core_network_release(module, networkProvider.get());
  }

  public static SessionNetworkModule_YpayNetwork$core_network_releaseFactory create(SessionNetworkModule module, Provider<YPayNetwork> networkProvider) {
    return new SessionNetworkModule_YpayNetwork$core_network_releaseFactory(module, networkProvider);
  }

  public static Network ypayNetwork$core_network_release(SessionNetworkModule instance, YPayNetwork network) {
    // Throws a NullPointerException when the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.ypayNetwork$core_network_release(network));
  }
}
