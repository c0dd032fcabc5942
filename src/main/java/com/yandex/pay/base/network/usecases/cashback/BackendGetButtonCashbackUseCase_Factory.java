/*
 * Supplies BackendGetButtonCashbackUseCase instances from providers of dispatchers and the pay
 * API. The constructor only keeps the providers. get() reads both once and passes them to
 * newInstance, which calls the constructor, so each call yields a separate use case.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetButtonCashbackUseCase from the held providers; none is read until get().
 */
public final class BackendGetButtonCashbackUseCase_Factory implements Factory<BackendGetButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetButtonCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetButtonCashbackUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get());
  }

  public static BackendGetButtonCashbackUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetButtonCashbackUseCase_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds the use case from values already at hand, with no provider involved, for example in a
   * test.
   */
  public static BackendGetButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api) {
    return new BackendGetButtonCashbackUseCase(dispatchers, api);
  }
}
