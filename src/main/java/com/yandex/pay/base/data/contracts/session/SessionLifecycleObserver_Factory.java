/*
 * Dagger factory for SessionLifecycleObserver, supplying Metrica and the ISessionEventsHandler
 * that receives session events.
 */
package com.yandex.pay.base.data.contracts.session;

import com.yandex.pay.base.core.contracts.ISessionEventsHandler;
import com.yandex.pay.core.network.metrica.Metrica;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SessionLifecycleObserver from the held providers; none is read until get().
 */
public final class SessionLifecycleObserver_Factory implements Factory<SessionLifecycleObserver> {
  private final Provider<Metrica> metricaProvider;

  /**
   * Whatever handler this provider returns at get() is the one the observer calls for every create
   * and delete.
   */
  private final Provider<ISessionEventsHandler> sessionEventsHandlerProvider;

  public SessionLifecycleObserver_Factory(Provider<Metrica> metricaProvider, Provider<ISessionEventsHandler> sessionEventsHandlerProvider) {
    this.metricaProvider = metricaProvider;
    this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
  }

  /**
   * Reads both providers per call and builds a new observer; the factory caches nothing.
   */
  @Override
  public SessionLifecycleObserver get() {
    return newInstance(metricaProvider.get(), sessionEventsHandlerProvider.get());
  }

  public static SessionLifecycleObserver_Factory create(Provider<Metrica> metricaProvider, Provider<ISessionEventsHandler> sessionEventsHandlerProvider) {
    return new SessionLifecycleObserver_Factory(metricaProvider, sessionEventsHandlerProvider);
  }

  /**
   * Builds from ready values, Metrica first, as the constructor takes them.
   */
  public static SessionLifecycleObserver newInstance(Metrica metrica, ISessionEventsHandler sessionEventsHandler) {
    return new SessionLifecycleObserver(metrica, sessionEventsHandler);
  }
}
