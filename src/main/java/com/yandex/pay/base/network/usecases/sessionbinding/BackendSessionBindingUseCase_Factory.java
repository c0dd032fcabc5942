/*
 * Dagger factory for BackendSessionBindingUseCase. get() reads the dispatchers and api providers
 * and passes both to newInstance, which calls the constructor, so each get() yields a new use
 * case.
 */
package com.yandex.pay.base.network.usecases.sessionbinding;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendSessionBindingUseCase from the held providers; none is read until get().
 */
public final class BackendSessionBindingUseCase_Factory implements Factory<BackendSessionBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendSessionBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendSessionBindingUseCase get() {
    // Argument order follows the constructor: dispatchers, then api. Sharing of those objects is
    // decided by the providers.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendSessionBindingUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendSessionBindingUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the factory instance.
   */
  public static BackendSessionBindingUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendSessionBindingUseCase(dispatchers, api);
  }
}
