/*
 * Builds IntentFactory from four stored providers: session key, config, session id and internal
 * activity dependencies. Each get() reads all four once, in that order, and returns a new
 * IntentFactory. Each instance therefore holds the values the providers gave at that moment.
 */
package com.yandex.pay.presentation.navigation;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds IntentFactory from the held providers; none is read until get().
 */
public final class IntentFactory_Factory implements Factory<IntentFactory> {
  private final Provider<PaymentSessionKey> sessionKeyProvider;

  private final Provider<BaseConfig> configProvider;

  /**
   * Read on each get(), not when the factory is made, so the IntentFactory receives the session id
   * the provider returns at that call.
   */
  private final Provider<SessionId> sessionIdProvider;

  private final Provider<InternalActivityDependencies> internalActivityDependenciesProvider;

  public IntentFactory_Factory(Provider<PaymentSessionKey> sessionKeyProvider, Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider, Provider<InternalActivityDependencies> internalActivityDependenciesProvider) {
    this.sessionKeyProvider = sessionKeyProvider;
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.internalActivityDependenciesProvider = internalActivityDependenciesProvider;
  }

  @Override
  public IntentFactory get() {
    return newInstance(sessionKeyProvider.get(), configProvider.get(), sessionIdProvider.get(), internalActivityDependenciesProvider.get());
  }

  public static IntentFactory_Factory create(Provider<PaymentSessionKey> sessionKeyProvider, Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider, Provider<InternalActivityDependencies> internalActivityDependenciesProvider) {
    // Static counterpart of the constructor, with the same order. It reads no provider.
    return new IntentFactory_Factory(sessionKeyProvider, configProvider, sessionIdProvider, internalActivityDependenciesProvider);
  }

  /**
   * Builds from already resolved values, and get() routes through here. The order must stay
   * session key, config, session id, dependencies to match IntentFactory's constructor.
   */
  public static IntentFactory newInstance(PaymentSessionKey sessionKey, BaseConfig config, SessionId sessionId, InternalActivityDependencies internalActivityDependencies) {
    return new IntentFactory(sessionKey, config, sessionId, internalActivityDependencies);
  }
}
