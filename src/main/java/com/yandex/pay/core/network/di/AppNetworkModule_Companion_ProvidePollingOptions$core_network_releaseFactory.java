/*
 * Dagger factory for the companion polling provider. It needs no module or dependencies, so create
 * just returns an empty factory. get builds a new PollingOptions on each call unless the component
 * caches it under SdkScope.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.polling.PollingOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppNetworkModule.providePollingOptions.
 */
public final class AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory implements Factory<PollingOptions> {
  public AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory() {
  }

  @Override
  public PollingOptions get() {
    // Delegates to the static method so the component can also call it without a factory.
    return providePollingOptions$core_network_release();
  }

  public static AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory create() {
    return new AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory();
  }

  public static PollingOptions providePollingOptions$core_network_release() {
    // checkNotNullFromProvides throws NullPointerException if the provider method returned null.
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.Companion.providePollingOptions$core_network_release());
  }
}
