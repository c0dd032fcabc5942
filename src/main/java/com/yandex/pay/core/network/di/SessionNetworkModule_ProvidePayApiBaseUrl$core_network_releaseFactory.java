/*
 * Supplies the Pay API base URL that the module picks for the current Environment. get() reads the
 * environment provider each time and routes the value through the static helper, which calls the
 * module's method and throws if it returns null. The constructor and create() only store the
 * module and the provider.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.providePayApiBaseUrl.
 */
public final class SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory implements Factory<PayApiBaseUrl> {
  private final SessionNetworkModule module;

  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayApiBaseUrl get() {
    // The environment is read at each get(), so the URL follows whatever Environment the provider
    // returns at that moment.
    return providePayApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory create(SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static PayApiBaseUrl providePayApiBaseUrl$core_network_release(SessionNetworkModule instance, Environment environment) {
    // A null URL from the module fails here with a NullPointerException rather than later at a
    // call site.
    return Preconditions.checkNotNullFromProvides(instance.providePayApiBaseUrl$core_network_release(environment));
  }
}
