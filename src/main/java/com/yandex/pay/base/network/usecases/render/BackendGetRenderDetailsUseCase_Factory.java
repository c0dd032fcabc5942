/*
 * Dagger factory for BackendGetRenderDetailsUseCase. get() reads the dispatchers, converter and
 * api providers once each and hands the values to newInstance, which calls the constructor. Every
 * get() builds a new use case, and the factory caches nothing.
 */
package com.yandex.pay.base.network.usecases.render;

import com.yandex.pay.base.network.converters.OrderConverters;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetRenderDetailsUseCase from the held providers; none is read until get().
 */
public final class BackendGetRenderDetailsUseCase_Factory implements Factory<BackendGetRenderDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<OrderConverters> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetRenderDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetRenderDetailsUseCase get() {
    // Order must follow the constructor's parameters: dispatchers, converter, api. A change in the
    // use case needs the same change here and in newInstance.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the three providers as given.
   */
  public static BackendGetRenderDetailsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OrderConverters> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetRenderDetailsUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  public static BackendGetRenderDetailsUseCase newInstance(CoroutineDispatchers dispatchers, OrderConverters converter, YPayApi api) {
    return new BackendGetRenderDetailsUseCase(dispatchers, converter, api);
  }
}
