/*
 * Dagger factory that adds the MobilePaymentNetwork to the NetworkName-keyed map as a plain
 * Network. get resolves the subclass from its provider and passes it through the module method
 * unchanged. NetworkFacade later finds it under the MobPayment key.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.common.Network;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.mobilePaymentNetwork.
 */
public final class SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  /**
   * Resolves the concrete subclass; this factory adds no scope, so the provider decides about
   * reuse.
   */
  private final Provider<MobilePaymentNetwork> networkProvider;

  public SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(SessionNetworkModule module, Provider<MobilePaymentNetwork> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public Network get() {
    // Called whenever the map entry is read.
    return mobilePaymentNetwork$core_network_release(module, networkProvider.get());
  }

  public static SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory create(SessionNetworkModule module, Provider<MobilePaymentNetwork> networkProvider) {
    return new SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(module, networkProvider);
  }

  public static Network mobilePaymentNetwork$core_network_release(SessionNetworkModule instance, MobilePaymentNetwork network) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.mobilePaymentNetwork$core_network_release(network));
  }
}
