/*
 * Builds the base dependency graph from an Android Context and an AnalyticsEnvironment. factory()
 * returns a Factory whose create checks both arguments and constructs BaseComponentImpl. That
 * constructor wires every provider once in initialize, and each getter afterwards just calls get()
 * on one of those providers. Dispatchers, scopes, store config, reporter and uid provider are
 * wrapped in DoubleCheck, so each yields one object per component, while the context is returned
 * exactly as given. Scopes and store config are built on top of the dispatcher provider, so the
 * wiring order in initialize must be kept.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.pay.core.analytics.MetricaReporterImpl;
import com.yandex.pay.core.analytics.MetricaReporterImpl_Factory;
import com.yandex.pay.core.analytics.api.AnalyticsEnvironment;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent {
  private DaggerBaseComponent() {}

  public static BaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BaseComponent.Factory {
    @Override
    public BaseComponent create(Context context,
        AnalyticsEnvironment analyticsEnvironment) {
      // Preconditions.checkNotNull throws NullPointerException, so a null argument fails when the
      // component is created rather than at the first getter call.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(analyticsEnvironment);
      return new BaseComponentImpl(context, analyticsEnvironment);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<DefaultCoroutineScopes> defaultCoroutineScopesProvider;

    private Provider<CoroutineScopes> coroutineScopesProvider;

    private Provider<DefaultStoreConfig> defaultStoreConfigProvider;

    private Provider<StoreConfig> storeConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<MetricaReporterImpl> metricaReporterImplProvider;

    private Provider<MetricaReporter> providesMetricaReporterProvider;

    private Provider<MetricaUidProvider> providesMetricaUidProvider;

    private BaseComponentImpl(Context contextParam,
        AnalyticsEnvironment analyticsEnvironmentParam) {

      initialize(contextParam, analyticsEnvironmentParam);

    }

    private void initialize(final Context contextParam,
        final AnalyticsEnvironment analyticsEnvironmentParam) {
      // DoubleCheck memoizes: the first get() builds the dispatchers and every later call returns
      // that same object. The raw Provider cast only adapts the generic type.
      this.coroutineDispatchersProvider = DoubleCheck.provider((Provider) DefaultCoroutineDispatchers_Factory.create());
      // The dispatcher field is read and captured here, so it must already be assigned by the line
      // above; the same holds for the scopes and store config lines that follow.
      this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(coroutineDispatchersProvider);
      this.coroutineScopesProvider = DoubleCheck.provider((Provider) defaultCoroutineScopesProvider);
      this.defaultStoreConfigProvider = DefaultStoreConfig_Factory.create(coroutineScopesProvider, coroutineDispatchersProvider);
      this.storeConfigProvider = DoubleCheck.provider((Provider) defaultStoreConfigProvider);
      // InstanceFactory hands back the passed Context on every get().
      this.contextProvider = InstanceFactory.create(contextParam);
      this.metricaReporterImplProvider = MetricaReporterImpl_Factory.create(contextProvider);
      // This line and the next wrap the same unscoped factory in separate DoubleChecks. As a
      // result, getMetricaReporter and getMetricaUidProvider each hold their own
      // MetricaReporterImpl, both built from the same context.
      this.providesMetricaReporterProvider = DoubleCheck.provider((Provider) metricaReporterImplProvider);
      this.providesMetricaUidProvider = DoubleCheck.provider((Provider) metricaReporterImplProvider);
    }

    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public CoroutineScopes getCoroutineScopes() {
      return coroutineScopesProvider.get();
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    @Override
    public StoreConfig getStoreConfig() {
      return storeConfigProvider.get();
    }

    @Override
    public MetricaReporter getMetricaReporter() {
      return providesMetricaReporterProvider.get();
    }

    @Override
    public MetricaUidProvider getMetricaUidProvider() {
      return providesMetricaUidProvider.get();
    }
  }
}
