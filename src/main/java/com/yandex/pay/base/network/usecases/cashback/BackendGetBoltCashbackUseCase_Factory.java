/*
 * Supplies BackendGetBoltCashbackUseCase instances from providers of dispatchers and the pay API.
 * get() reads both once and hands them to newInstance, which calls the constructor, so every call
 * makes a new use case. create wraps providers, and newInstance takes plain values.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetBoltCashbackUseCase from the held providers; none is read until get().
 */
public final class BackendGetBoltCashbackUseCase_Factory implements Factory<BackendGetBoltCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetBoltCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetBoltCashbackUseCase get() {
    // Dispatchers come first and the API second, as in the use case's constructor.
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetBoltCashbackUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetBoltCashbackUseCase_Factory(dispatchersProvider, apiProvider);
  }

  public static BackendGetBoltCashbackUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetBoltCashbackUseCase(dispatchers, api);
  }
}
