/*
 * Supplies SharedEventsMiddleware instances: get() asks the update repository, auth facade and
 * event emitter providers in that order and builds the middleware through newInstance. No instance
 * is kept here, so every get() constructs a new middleware, and a second instance bound to a scope
 * would start its own pair of collectors.
 */
package com.yandex.pay.base.data.middleware.event;

import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SharedEventsMiddleware from the held providers; none is read until get().
 */
public final class SharedEventsMiddleware_Factory implements Factory<SharedEventsMiddleware> {
  private final Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * The writing side of the middleware event stream; in MiddlewareEventRepository it emits into
   * the same replaying flow that MiddlewareEventStore readers collect.
   */
  private final Provider<MiddlewareEventEmitter> middlewareEventEmitterProvider;

  public SharedEventsMiddleware_Factory(Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider, Provider<IAuthFacade> authFacadeProvider, Provider<MiddlewareEventEmitter> middlewareEventEmitterProvider) {
    this.middlewaresUpdateRepositoryProvider = middlewaresUpdateRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.middlewareEventEmitterProvider = middlewareEventEmitterProvider;
  }

  @Override
  public SharedEventsMiddleware get() {
    return newInstance(middlewaresUpdateRepositoryProvider.get(), authFacadeProvider.get(), middlewareEventEmitterProvider.get());
  }

  public static SharedEventsMiddleware_Factory create(Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider, Provider<IAuthFacade> authFacadeProvider, Provider<MiddlewareEventEmitter> middlewareEventEmitterProvider) {
    return new SharedEventsMiddleware_Factory(middlewaresUpdateRepositoryProvider, authFacadeProvider, middlewareEventEmitterProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; it bypasses the
   * providers entirely.
   */
  public static SharedEventsMiddleware newInstance(MiddlewaresUpdateRepository middlewaresUpdateRepository, IAuthFacade authFacade, MiddlewareEventEmitter middlewareEventEmitter) {
    return new SharedEventsMiddleware(middlewaresUpdateRepository, authFacade, middlewareEventEmitter);
  }
}
