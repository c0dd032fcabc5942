/*
 * Supplies the Trust API base URL that the module picks for the current Environment. Each get()
 * reads the environment provider anew and sends the value through the static helper, which calls
 * the module and throws on a null result. Construction and create() only store references.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideTrustApiBaseUrl.
 */
public final class SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory implements Factory<TrustApiBaseUrl> {
  private final SessionNetworkModule module;

  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustApiBaseUrl get() {
    // No URL is cached here; a later get() made after the Environment provider changes its answer
    // yields the matching URL.
    return provideTrustApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory create(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustApiBaseUrl provideTrustApiBaseUrl$core_network_release(SessionNetworkModule instance, Environment environment) {
    // Fails fast with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustApiBaseUrl$core_network_release(environment));
  }
}
