/*
 * Lets the module turn a TrustApiImpl into the TrustApi that callers ask for. get() obtains the
 * implementation from its provider and passes it to the static helper, which calls the module and
 * forbids a null result.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideTrustApi.
 */
public final class SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory implements Factory<TrustApi> {
  private final SessionNetworkModule module;

  private final Provider<TrustApiImpl> implProvider;

  public SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(SessionNetworkModule module, Provider<TrustApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TrustApi get() {
    // The implementation comes from its own provider, so that provider, not this class, decides
    // how it is built and whether it is reused.
    return provideTrustApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory create(SessionNetworkModule module, Provider<TrustApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(module, implProvider);
  }

  public static TrustApi provideTrustApi$core_network_release(SessionNetworkModule instance, TrustApiImpl impl) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustApi$core_network_release(impl));
  }
}
