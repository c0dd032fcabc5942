/*
 * Dagger factory for the mobile-payment base URL. get reads the session's Environment and calls
 * the module method. That method returns the production host for PROD, and for SANDBOX the
 * override or else the sandbox host. The environment is read on every get, so without the session
 * scope a change to the override setting between calls would give a different URL.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideMobilePaymentApiBaseUrl.
 */
public final class SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory implements Factory<MobilePaymentApiBaseUrl> {
  private final SessionNetworkModule module;

  /**
   * Supplies the session's Environment, which decides between production and sandbox hosts.
   */
  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MobilePaymentApiBaseUrl get() {
    // The override is looked up again on each unscoped call.
    return provideMobilePaymentApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory create(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static MobilePaymentApiBaseUrl provideMobilePaymentApiBaseUrl$core_network_release(SessionNetworkModule instance, Environment environment) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobilePaymentApiBaseUrl$core_network_release(environment));
  }
}
