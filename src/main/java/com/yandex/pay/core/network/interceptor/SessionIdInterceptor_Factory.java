/*
 * Creates a SessionIdInterceptor around the SessionId that it writes into each request. get()
 * resolves the id and calls newInstance, which builds an interceptor from an id already at hand.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionId;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SessionIdInterceptor from the held providers; none is read until get().
 */
public final class SessionIdInterceptor_Factory implements Factory<SessionIdInterceptor> {
  private final Provider<SessionId> sessionIdProvider;

  public SessionIdInterceptor_Factory(Provider<SessionId> sessionIdProvider) {
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionIdInterceptor get() {
    // The id is read once per interceptor, so an interceptor built here keeps that id for as long
    // as it lives.
    return newInstance(sessionIdProvider.get());
  }

  public static SessionIdInterceptor_Factory create(Provider<SessionId> sessionIdProvider) {
    return new SessionIdInterceptor_Factory(sessionIdProvider);
  }

  public static SessionIdInterceptor newInstance(SessionId sessionId) {
    // A direct constructor call with no checks.
    return new SessionIdInterceptor(sessionId);
  }
}
