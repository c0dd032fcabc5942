/*
 * Builds RemoteConfigImpl objects from a Context and a SessionConfig taken from two providers.
 * get() resolves both providers and passes them to newInstance, the only place the
 * RemoteConfigImpl constructor is called.
 */
package com.yandex.pay.data.remoteconfig;

import android.content.Context;

import com.yandex.pay.SessionConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigImpl_Factory implements Factory<RemoteConfigImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionConfig> configProvider;

  public RemoteConfigImpl_Factory(Provider<Context> contextProvider,
      Provider<SessionConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteConfigImpl get() {
    // Each call resolves both providers again and returns a new RemoteConfigImpl.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static RemoteConfigImpl_Factory create(Provider<Context> contextProvider,
      Provider<SessionConfig> configProvider) {
    return new RemoteConfigImpl_Factory(contextProvider, configProvider);
  }

  public static RemoteConfigImpl newInstance(Context context, SessionConfig config) {
    return new RemoteConfigImpl(context, config);
  }
}
