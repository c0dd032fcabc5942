/*
 * Supplies SessionEventsHandlerImpl from one MiddlewareBinder provider; get() resolves it and
 * passes it to newInstance, which calls the constructor.
 */
package com.yandex.pay.domain.usecases.session;

import com.yandex.pay.base.data.middleware.MiddlewareBinder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SessionEventsHandlerImpl from the held providers; none is read until get().
 */
public final class SessionEventsHandlerImpl_Factory implements Factory<SessionEventsHandlerImpl> {
  private final Provider<MiddlewareBinder> middlewareBinderProvider;

  public SessionEventsHandlerImpl_Factory(Provider<MiddlewareBinder> middlewareBinderProvider) {
    this.middlewareBinderProvider = middlewareBinderProvider;
  }

  @Override
  public SessionEventsHandlerImpl get() {
    // Each call builds a new handler; one handler per session relies on the binding's session
    // scope, not on this factory.
    return newInstance(middlewareBinderProvider.get());
  }

  public static SessionEventsHandlerImpl_Factory create(Provider<MiddlewareBinder> middlewareBinderProvider) {
    return new SessionEventsHandlerImpl_Factory(middlewareBinderProvider);
  }

  /**
   * Builds the handler from a binder that is already at hand, without any provider.
   */
  public static SessionEventsHandlerImpl newInstance(MiddlewareBinder middlewareBinder) {
    return new SessionEventsHandlerImpl(middlewareBinder);
  }
}
