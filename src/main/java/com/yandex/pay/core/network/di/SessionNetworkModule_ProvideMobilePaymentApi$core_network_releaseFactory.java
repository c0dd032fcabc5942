/*
 * Dagger factory binding MobilePaymentApi to MobilePaymentApiImpl. get resolves the implementation
 * from its provider and returns it through the module method unchanged. One instance per session
 * comes from the SessionScope on the module binding, not from this factory.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideMobilePaymentApi.
 */
public final class SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory implements Factory<MobilePaymentApi> {
  private final SessionNetworkModule module;

  /**
   * The implementation's own dependencies are resolved by its provider.
   */
  private final Provider<MobilePaymentApiImpl> implProvider;

  public SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory(SessionNetworkModule module, Provider<MobilePaymentApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MobilePaymentApi get() {
    // The provider is read at every get; nothing is cached here.
    return provideMobilePaymentApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory create(SessionNetworkModule module, Provider<MobilePaymentApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory(module, implProvider);
  }

  public static MobilePaymentApi provideMobilePaymentApi$core_network_release(SessionNetworkModule instance, MobilePaymentApiImpl impl) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobilePaymentApi$core_network_release(impl));
  }
}
