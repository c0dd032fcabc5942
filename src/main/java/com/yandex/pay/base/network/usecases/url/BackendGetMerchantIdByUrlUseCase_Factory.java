/*
 * Dagger factory for the merchant-by-URL use case; each get() reads both providers and builds a
 * new use case through newInstance.
 */
package com.yandex.pay.base.network.usecases.url;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetMerchantIdByUrlUseCase from the held providers; none is read until get().
 */
public final class BackendGetMerchantIdByUrlUseCase_Factory implements Factory<BackendGetMerchantIdByUrlUseCase> {
  /**
   * Supplies the dispatchers passed to the use case's base class.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the API that looks up the merchant.
   */
  private final Provider<YPayApi> apiProvider;

  public BackendGetMerchantIdByUrlUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetMerchantIdByUrlUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static BackendGetMerchantIdByUrlUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetMerchantIdByUrlUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds the use case from ready arguments, without going through the providers.
   */
  public static BackendGetMerchantIdByUrlUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetMerchantIdByUrlUseCase(dispatchers, api);
  }
}
