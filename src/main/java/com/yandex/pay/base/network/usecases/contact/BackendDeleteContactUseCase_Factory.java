/*
 * Dagger factory for BackendDeleteContactUseCase. get() pulls a CoroutineDispatchers and a YPayApi
 * from its two providers and passes them to newInstance, which calls the constructor, so each
 * get() yields a new use case.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendDeleteContactUseCase from the held providers; none is read until get().
 */
public final class BackendDeleteContactUseCase_Factory implements Factory<BackendDeleteContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendDeleteContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendDeleteContactUseCase get() {
    // Providers are read in the constructor's parameter order: dispatchers before api. Whether
    // they hand back shared objects is decided by the providers, not by this factory.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendDeleteContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendDeleteContactUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds straight from ready dependencies, with no factory or providers involved.
   */
  public static BackendDeleteContactUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendDeleteContactUseCase(dispatchers, api);
  }
}
