/*
 * Dagger factory that creates the ConnectionProviderImpl itself from the module and the
 * application context. get reads the context provider and calls the module method, which
 * constructs a new impl. Single-instance sharing comes only from the SdkScope wrapper the
 * component puts around this factory.
 */
package com.yandex.pay.core.network.di;

import android.content.Context;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppNetworkModule.provideConnectionProviderImpl.
 */
public final class AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory implements Factory<ConnectionProviderImpl> {
  private final AppNetworkModule module;

  /**
   * Supplies the context qualified as the application context, so the impl does not hold a
   * shorter-lived context.
   */
  private final Provider<Context> contextProvider;

  public AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(AppNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionProviderImpl get() {
    // Each unscoped call constructs a new ConnectionProviderImpl, which looks up
    // ConnectivityManager.
    return provideConnectionProviderImpl$core_network_release(module, contextProvider.get());
  }

  public static AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory create(AppNetworkModule module, Provider<Context> contextProvider) {
    return new AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(module, contextProvider);
  }

  public static ConnectionProviderImpl provideConnectionProviderImpl$core_network_release(AppNetworkModule instance, Context context) {
    // Throws NullPointerException if construction yielded null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionProviderImpl$core_network_release(context));
  }
}
