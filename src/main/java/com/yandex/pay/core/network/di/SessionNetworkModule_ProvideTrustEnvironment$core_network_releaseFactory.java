/*
 * Maps the app's Environment to a TrustEnvironment through the module's method. get() reads the
 * environment provider and hands the value, with the module, to the static helper, which rejects
 * null. Nothing is resolved when the factory is built, only when get() is called.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideTrustEnvironment.
 */
public final class SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory implements Factory<TrustEnvironment> {
  private final SessionNetworkModule module;

  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustEnvironment get() {
    // Each call derives a new TrustEnvironment from the Environment read at that moment, so it
    // tracks that provider.
    return provideTrustEnvironment$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory create(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustEnvironment provideTrustEnvironment$core_network_release(SessionNetworkModule instance, Environment environment) {
    // The module must return a non-null value; a null here raises a NullPointerException instead
    // of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustEnvironment$core_network_release(environment));
  }
}
