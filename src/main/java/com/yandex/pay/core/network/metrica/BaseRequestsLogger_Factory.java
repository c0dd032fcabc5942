/*
 * Creates a BaseRequestsLogger around the Metrica it reports failures to. get() resolves the
 * Metrica and calls newInstance, which builds a logger from a Metrica already at hand.
 */
package com.yandex.pay.core.network.metrica;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BaseRequestsLogger from the held providers; none is read until get().
 */
public final class BaseRequestsLogger_Factory implements Factory<BaseRequestsLogger> {
  private final Provider<Metrica> metricaProvider;

  public BaseRequestsLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public BaseRequestsLogger get() {
    // Each call yields a new logger; loggers share a Metrica only if its provider returns the same
    // instance.
    return newInstance(metricaProvider.get());
  }

  public static BaseRequestsLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new BaseRequestsLogger_Factory(metricaProvider);
  }

  public static BaseRequestsLogger newInstance(Metrica metrica) {
    return new BaseRequestsLogger(metrica);
  }
}
