/*
 * Dagger factory for BackendGetOrderByUrlUseCase. get() reads the dispatchers, converter and api
 * providers and passes the three values to newInstance, which calls the constructor. Each get()
 * returns a new use case; the factory caches none.
 */
package com.yandex.pay.base.network.usecases.order;

import com.yandex.pay.base.network.converters.OrderConverters;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetOrderByUrlUseCase from the held providers; none is read until get().
 */
public final class BackendGetOrderByUrlUseCase_Factory implements Factory<BackendGetOrderByUrlUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<OrderConverters> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetOrderByUrlUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetOrderByUrlUseCase get() {
    // Argument order follows the constructor: dispatchers, converter, api. Whether these objects
    // are shared is left to the providers.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static BackendGetOrderByUrlUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetOrderByUrlUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  public static BackendGetOrderByUrlUseCase newInstance(CoroutineDispatchers dispatchers, OrderConverters converter, YPayApi api) {
    return new BackendGetOrderByUrlUseCase(dispatchers, converter, api);
  }
}
