/*
 * Produces the session's SessionId from a SessionIdGenerator and the InternalSessionDependencies.
 * Each get reads both providers and passes them, generator first, to SessionModule's companion
 * method, returning its null-checked result.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.session.SessionIdGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SessionId of SessionModule.provideSessionId.
 */
public final class SessionModule_Companion_ProvideSessionIdFactory implements Factory<SessionId> {
  private final Provider<SessionIdGenerator> sessionIdGeneratorProvider;

  /**
   * configProvider supplies the InternalSessionDependencies that ExternalSessionComponent.Factory
   * binds when the session is opened.
   */
  private final Provider<InternalSessionDependencies> configProvider;

  public SessionModule_Companion_ProvideSessionIdFactory(Provider<SessionIdGenerator> sessionIdGeneratorProvider, Provider<InternalSessionDependencies> configProvider) {
    this.sessionIdGeneratorProvider = sessionIdGeneratorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SessionId get() {
    // The generator is read before the dependencies. Whether a new id is made on each get rests
    // with the module method and the binding's scope, not with this factory.
    return provideSessionId(sessionIdGeneratorProvider.get(), configProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionIdFactory create(Provider<SessionIdGenerator> sessionIdGeneratorProvider, Provider<InternalSessionDependencies> configProvider) {
    return new SessionModule_Companion_ProvideSessionIdFactory(sessionIdGeneratorProvider, configProvider);
  }

  public static SessionId provideSessionId(SessionIdGenerator sessionIdGenerator, InternalSessionDependencies config) {
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionId(sessionIdGenerator, config));
  }
}
