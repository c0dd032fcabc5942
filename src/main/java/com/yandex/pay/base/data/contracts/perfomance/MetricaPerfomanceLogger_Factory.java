/*
 * Dagger factory for MetricaPerfomanceLogger, whose only dependency is Metrica.
 */
package com.yandex.pay.base.data.contracts.perfomance;

import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings across the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricaPerfomanceLogger_Factory implements Factory<MetricaPerfomanceLogger> {
  private final Provider<Metrica> metricaProvider;

  public MetricaPerfomanceLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  // Each call builds a new logger, and with it a new start mark, so the reported start time counts
  // from this call.
  @Override
  public MetricaPerfomanceLogger get() {
    return newInstance(metricaProvider.get());
  }

  public static MetricaPerfomanceLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new MetricaPerfomanceLogger_Factory(metricaProvider);
  }

  public static MetricaPerfomanceLogger newInstance(Metrica metrica) {
    return new MetricaPerfomanceLogger(metrica);
  }
}
