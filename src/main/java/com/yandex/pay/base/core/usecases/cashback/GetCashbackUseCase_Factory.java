/*
 * Supplies GetCashbackUseCase with the cashback repository whose state it exposes. Unlike the
 * limits factory, it also needs the dispatchers, because the use case hands their io dispatcher to
 * its base. Each get() resolves both providers and builds a new use case.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCashbackUseCase from the held providers; none is read until get().
 */
public final class GetCashbackUseCase_Factory implements Factory<GetCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  public GetCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CashbackRepository> cashbackRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
  }

  @Override
  public GetCashbackUseCase get() {
    // Dispatchers first, then the repository, in constructor order.
    return newInstance(dispatchersProvider.get(), cashbackRepositoryProvider.get());
  }

  public static GetCashbackUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CashbackRepository> cashbackRepositoryProvider) {
    return new GetCashbackUseCase_Factory(dispatchersProvider, cashbackRepositoryProvider);
  }

  /**
   * Builds the use case from values already in hand.
   */
  public static GetCashbackUseCase newInstance(CoroutineDispatchers dispatchers, CashbackRepository cashbackRepository) {
    return new GetCashbackUseCase(dispatchers, cashbackRepository);
  }
}
