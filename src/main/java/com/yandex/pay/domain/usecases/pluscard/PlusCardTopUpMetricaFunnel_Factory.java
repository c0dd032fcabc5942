/*
 * Makes PlusCardTopUpMetricaFunnel from a Metrica provider; get() reads it and passes it to
 * newInstance, which calls the constructor. Each get() gives a new funnel with a fresh timer, so
 * one timer per fragment relies on how the funnel's binding is scoped.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlusCardTopUpMetricaFunnel_Factory implements Factory<PlusCardTopUpMetricaFunnel> {
  private final Provider<Metrica> metricaProvider;

  public PlusCardTopUpMetricaFunnel_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public PlusCardTopUpMetricaFunnel get() {
    return newInstance(metricaProvider.get());
  }

  public static PlusCardTopUpMetricaFunnel_Factory create(Provider<Metrica> metricaProvider) {
    return new PlusCardTopUpMetricaFunnel_Factory(metricaProvider);
  }

  public static PlusCardTopUpMetricaFunnel newInstance(Metrica metrica) {
    return new PlusCardTopUpMetricaFunnel(metrica);
  }
}
