/*
 * Dagger factory for BackendGetPublicDataUseCase. get() reads the dispatchers and api providers
 * and gives both to newInstance, which calls the constructor, so every get() yields a new use
 * case.
 */
package com.yandex.pay.base.network.usecases.publicdata;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetPublicDataUseCase from the held providers; none is read until get().
 */
public final class BackendGetPublicDataUseCase_Factory implements Factory<BackendGetPublicDataUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetPublicDataUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetPublicDataUseCase get() {
    // Argument order follows the constructor: dispatchers, then api. Whether the objects are
    // shared is up to the providers.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetPublicDataUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetPublicDataUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds straight from ready dependencies, with no providers involved.
   */
  public static BackendGetPublicDataUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetPublicDataUseCase(dispatchers, api);
  }
}
