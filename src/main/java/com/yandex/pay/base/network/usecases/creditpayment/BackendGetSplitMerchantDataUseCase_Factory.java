/*
 * Dagger factory for BackendGetSplitMerchantDataUseCase. get() reads the dispatchers and api
 * providers and gives both to newInstance, which calls the constructor, so each get() yields a new
 * use case.
 */
package com.yandex.pay.base.network.usecases.creditpayment;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetSplitMerchantDataUseCase from the held providers; none is read until get().
 */
public final class BackendGetSplitMerchantDataUseCase_Factory implements Factory<BackendGetSplitMerchantDataUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetSplitMerchantDataUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetSplitMerchantDataUseCase get() {
    // Argument order follows the constructor: dispatchers, then api. Sharing of those objects is
    // decided by the providers, not here.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetSplitMerchantDataUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetSplitMerchantDataUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing providers and the factory instance.
   */
  public static BackendGetSplitMerchantDataUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetSplitMerchantDataUseCase(dispatchers, api);
  }
}
