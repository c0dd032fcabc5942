/*
 * Exposes the module's YPayApi binding, built from a YPayApiImpl. get() takes the implementation
 * from its provider and passes it, with the module, to the static helper, which refuses a null
 * answer. The constructor and create() store references only.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.provideYPayApi.
 */
public final class SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory implements Factory<YPayApi> {
  private final SessionNetworkModule module;

  private final Provider<YPayApiImpl> implProvider;

  public SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(SessionNetworkModule module, Provider<YPayApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public YPayApi get() {
    // Reading implProvider inside get() keeps the implementation lazy: it is not built until a
    // YPayApi is first asked for.
    return provideYPayApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory create(SessionNetworkModule module, Provider<YPayApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(module, implProvider);
  }

  public static YPayApi provideYPayApi$core_network_release(SessionNetworkModule instance, YPayApiImpl impl) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideYPayApi$core_network_release(impl));
  }
}
