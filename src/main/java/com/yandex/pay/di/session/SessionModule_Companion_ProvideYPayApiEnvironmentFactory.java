/*
 * Picks the Environment that session code is given, including SessionModule's SharedPreferences
 * provider. It does this by passing the session's BaseConfig to SessionModule's companion method.
 * Each get reads the config again and runs the method again, and the factory caches nothing.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Environment of SessionModule.provideYPayApiEnvironment.
 */
public final class SessionModule_Companion_ProvideYPayApiEnvironmentFactory implements Factory<Environment> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideYPayApiEnvironmentFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideYPayApiEnvironment(configProvider.get());
  }

  public static SessionModule_Companion_ProvideYPayApiEnvironmentFactory create(Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideYPayApiEnvironmentFactory(configProvider);
  }

  public static Environment provideYPayApiEnvironment(BaseConfig config) {
    // Throws rather than returning null, so consumers of Environment can treat it as present.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideYPayApiEnvironment(config));
  }
}
