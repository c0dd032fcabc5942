/*
 * Dagger factory that assembles MetricaImpl from six dependencies: the app context, merchant data,
 * the metrica reporter, the session id, the form id holder and BoltTypeHolder. The constructor and
 * create() only store the providers. get() reads each provider in declaration order and passes the
 * values to newInstance(), which calls the MetricaImpl constructor in the same order.
 */
package com.yandex.pay.data.metrica;

import android.content.Context;
import com.yandex.pay.MerchantData;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MetricaImpl from the held providers; none is read until get().
 */
public final class MetricaImpl_Factory implements Factory<MetricaImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<MetricaReporter> reporterProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  private final Provider<BoltTypeHolder> boltTypeHolderProvider;

  public MetricaImpl_Factory(Provider<Context> contextProvider, Provider<MerchantData> merchantDataProvider, Provider<MetricaReporter> reporterProvider, Provider<SessionId> sessionIdProvider, Provider<FormIdHolder> formIdHolderProvider, Provider<BoltTypeHolder> boltTypeHolderProvider) {
    this.contextProvider = contextProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.reporterProvider = reporterProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.boltTypeHolderProvider = boltTypeHolderProvider;
  }

  @Override
  public MetricaImpl get() {
    // Every call reads all six providers again and builds a new MetricaImpl; this factory caches
    // nothing.
    return newInstance(contextProvider.get(), merchantDataProvider.get(), reporterProvider.get(), sessionIdProvider.get(), formIdHolderProvider.get(), boltTypeHolderProvider.get());
  }

  public static MetricaImpl_Factory create(Provider<Context> contextProvider, Provider<MerchantData> merchantDataProvider, Provider<MetricaReporter> reporterProvider, Provider<SessionId> sessionIdProvider, Provider<FormIdHolder> formIdHolderProvider, Provider<BoltTypeHolder> boltTypeHolderProvider) {
    return new MetricaImpl_Factory(contextProvider, merchantDataProvider, reporterProvider, sessionIdProvider, formIdHolderProvider, boltTypeHolderProvider);
  }

  /**
   * Serves callers that already hold the values; its parameter order must match the MetricaImpl
   * constructor.
   */
  public static MetricaImpl newInstance(Context context, MerchantData merchantData, MetricaReporter reporter, SessionId sessionId, FormIdHolder formIdHolder, BoltTypeHolder boltTypeHolder) {
    return new MetricaImpl(context, merchantData, reporter, sessionId, formIdHolder, boltTypeHolder);
  }
}
