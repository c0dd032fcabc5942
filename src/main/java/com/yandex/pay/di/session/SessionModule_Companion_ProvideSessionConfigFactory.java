/*
 * Combines the session's BaseConfig and SessionId into the SessionConfig that SessionComponent
 * exposes. Dagger passes both providers to create. get reads the config first, then the session
 * id, and hands both to SessionModule's companion method.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SessionConfig of SessionModule.provideSessionConfig.
 */
public final class SessionModule_Companion_ProvideSessionConfigFactory implements Factory<SessionConfig> {
  private final Provider<BaseConfig> configProvider;

  /**
   * The id's binding is SessionModule.provideSessionId, which is built from a generator and the
   * session dependencies.
   */
  private final Provider<SessionId> sessionIdProvider;

  public SessionModule_Companion_ProvideSessionConfigFactory(Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionConfig get() {
    return provideSessionConfig(configProvider.get(), sessionIdProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionConfigFactory create(Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    return new SessionModule_Companion_ProvideSessionConfigFactory(configProvider, sessionIdProvider);
  }

  public static SessionConfig provideSessionConfig(BaseConfig config, SessionId sessionId) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionConfig(config, sessionId));
  }
}
