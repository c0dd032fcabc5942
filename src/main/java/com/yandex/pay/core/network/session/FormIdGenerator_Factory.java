/*
 * Dagger factory for FormIdGenerator: each get() reads the SessionId provider and builds a new
 * generator, whose form count starts afresh.
 */
package com.yandex.pay.core.network.session;

import com.yandex.pay.core.network.models.session.SessionId;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FormIdGenerator from the held providers; none is read until get().
 */
public final class FormIdGenerator_Factory implements Factory<FormIdGenerator> {
  private final Provider<SessionId> sessionIdProvider;

  public FormIdGenerator_Factory(Provider<SessionId> sessionIdProvider) {
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public FormIdGenerator get() {
    // No instance is kept here, so two get() calls give two generators that count independently,
    // each starting at ".1".
    return newInstance(sessionIdProvider.get());
  }

  public static FormIdGenerator_Factory create(Provider<SessionId> sessionIdProvider) {
    return new FormIdGenerator_Factory(sessionIdProvider);
  }

  public static FormIdGenerator newInstance(SessionId sessionId) {
    return new FormIdGenerator(sessionId);
  }
}
