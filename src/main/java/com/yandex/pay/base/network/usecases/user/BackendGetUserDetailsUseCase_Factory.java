package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetUserDetailsUseCase from the held providers; none is read until get().
 */
public final class BackendGetUserDetailsUseCase_Factory implements Factory<BackendGetUserDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetUserDetailsUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetUserDetailsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetUserDetailsUseCase_Factory(dispatchersProvider, apiProvider);
  }

  public static BackendGetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetUserDetailsUseCase(dispatchers, api);
  }
}
