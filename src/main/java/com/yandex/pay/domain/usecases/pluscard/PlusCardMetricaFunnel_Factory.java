/*
 * Makes PlusCardMetricaFunnel from a single Metrica provider; get() reads the provider and passes
 * its value to newInstance, which calls the constructor, so each call yields a new funnel.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlusCardMetricaFunnel_Factory implements Factory<PlusCardMetricaFunnel> {
  private final Provider<Metrica> metricaProvider;

  public PlusCardMetricaFunnel_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public PlusCardMetricaFunnel get() {
    // The provider is read on each call, not when the factory is built.
    return newInstance(metricaProvider.get());
  }

  public static PlusCardMetricaFunnel_Factory create(Provider<Metrica> metricaProvider) {
    return new PlusCardMetricaFunnel_Factory(metricaProvider);
  }

  public static PlusCardMetricaFunnel newInstance(Metrica metrica) {
    return new PlusCardMetricaFunnel(metrica);
  }
}
