/*
 * Builds BackendCheckTrxUseCase objects for the dependency graph from three providers:
 * dispatchers, API and Metrica.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendCheckTrxUseCase_Factory implements Factory<BackendCheckTrxUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<Metrica> metricaProvider;

  public BackendCheckTrxUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<Metrica> metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.apiProvider = apiProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public BackendCheckTrxUseCase get() {
    // Resolves all three providers on every call and builds a fresh use case, so any reuse of one
    // instance has to come from a scoping wrapper placed around this factory.
    return newInstance(coroutineDispatchersProvider.get(), apiProvider.get(), metricaProvider.get());
  }

  public static BackendCheckTrxUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<Metrica> metricaProvider) {
    return new BackendCheckTrxUseCase_Factory(coroutineDispatchersProvider, apiProvider, metricaProvider);
  }

  /**
   * Lets callers construct the use case from values that are already resolved, bypassing
   * providers; get() also goes through here.
   */
  public static BackendCheckTrxUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      YPayApi api, Metrica metrica) {
    return new BackendCheckTrxUseCase(coroutineDispatchers, api, metrica);
  }
}
