/*
 * Dagger factory for the start-transaction use case: it keeps one provider per constructor
 * argument, and each get() reads them and builds a new use case through newInstance.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.base.network.converters.BrowserDataConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendStartTrxUseCase from the held providers; none is read until get().
 */
public final class BackendStartTrxUseCase_Factory implements Factory<BackendStartTrxUseCase> {
  /**
   * Supplies the coroutine dispatchers handed to the use case's base class.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the converter for the request's browser data.
   */
  private final Provider<BrowserDataConverter> browserDataConverterProvider;

  /**
   * Supplies the API that sends the start-transaction request.
   */
  private final Provider<YPayApi> apiProvider;

  public BackendStartTrxUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BrowserDataConverter> browserDataConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.browserDataConverterProvider = browserDataConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendStartTrxUseCase get() {
    // Each call reads all three providers, so whether use cases share their dependencies depends
    // on how those providers are bound.
    return newInstance(dispatchersProvider.get(), browserDataConverterProvider.get(), apiProvider.get());
  }

  public static BackendStartTrxUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BrowserDataConverter> browserDataConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendStartTrxUseCase_Factory(dispatchersProvider, browserDataConverterProvider, apiProvider);
  }

  /**
   * Builds the use case directly from ready arguments, given in its constructor's order.
   */
  public static BackendStartTrxUseCase newInstance(CoroutineDispatchers dispatchers, BrowserDataConverter browserDataConverter, YPayApi api) {
    return new BackendStartTrxUseCase(dispatchers, browserDataConverter, api);
  }
}
