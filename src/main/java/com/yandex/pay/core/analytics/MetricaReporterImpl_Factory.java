/*
 * Dagger factory for MetricaReporterImpl, whose only dependency is a Context.
 */
package com.yandex.pay.core.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MetricaReporterImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricaReporterImpl_Factory implements Factory<MetricaReporterImpl> {
  private final Provider<Context> contextProvider;

  public MetricaReporterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaReporterImpl get() {
    // The context provider is read on each get(), so every call builds a new reporter around the
    // context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static MetricaReporterImpl_Factory create(Provider<Context> contextProvider) {
    return new MetricaReporterImpl_Factory(contextProvider);
  }

  public static MetricaReporterImpl newInstance(Context context) {
    return new MetricaReporterImpl(context);
  }
}
