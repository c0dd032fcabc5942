/*
 * Dagger factory for BackendCreateOrderUseCase. get() reads the dispatchers, converter and api
 * providers and hands the values to newInstance, which calls the constructor. Every get() builds a
 * new use case, and the factory keeps no instance of its own.
 */
package com.yandex.pay.base.network.usecases.order;

import com.yandex.pay.base.network.converters.OrderConverters;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendCreateOrderUseCase from the held providers; none is read until get().
 */
public final class BackendCreateOrderUseCase_Factory implements Factory<BackendCreateOrderUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<OrderConverters> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendCreateOrderUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendCreateOrderUseCase get() {
    // Argument order must track the constructor: dispatchers, converter, api. The providers alone
    // decide whether the objects are shared.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor, storing the three providers in the same order.
   */
  public static BackendCreateOrderUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendCreateOrderUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  public static BackendCreateOrderUseCase newInstance(CoroutineDispatchers dispatchers, OrderConverters converter, YPayApi api) {
    return new BackendCreateOrderUseCase(dispatchers, converter, api);
  }
}
