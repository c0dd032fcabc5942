/*
 * Supplies BackendGetBankLogosUseCase instances from three providers: dispatchers, the logo
 * converter and the pay API. get() reads each provider once and passes the values to newInstance,
 * which calls the constructor, so every get() creates a new use case. create makes the factory,
 * and newInstance skips the providers.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.BankLogosConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetBankLogosUseCase from the held providers; none is read until get().
 */
public final class BackendGetBankLogosUseCase_Factory implements Factory<BackendGetBankLogosUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BankLogosConverter> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetBankLogosUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BankLogosConverter> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetBankLogosUseCase get() {
    // Arguments follow the constructor's order: dispatchers, converter, then API.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  public static BackendGetBankLogosUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BankLogosConverter> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetBankLogosUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  /**
   * Useful where the three values are already at hand, such as in tests; it only calls the
   * constructor.
   */
  public static BackendGetBankLogosUseCase newInstance(CoroutineDispatchers dispatchers, BankLogosConverter converter, YPayApi api) {
    return new BackendGetBankLogosUseCase(dispatchers, converter, api);
  }
}
