/*
 * Supplies GetPlusCardCashbackUseCase instances to Dagger. On each get call it pulls a
 * CoroutineDispatchers and a CashbackRepository from the two stored providers and passes them,
 * dispatchers first, to newInstance. No instance is kept here, so every get builds a new use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPlusCardCashbackUseCase_Factory implements Factory<GetPlusCardCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  public GetPlusCardCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
  }

  // The providers are called only at this point, not at construction, so a failing provider shows
  // up here.
  @Override
  public GetPlusCardCashbackUseCase get() {
    return newInstance(dispatchersProvider.get(), cashbackRepositoryProvider.get());
  }

  public static GetPlusCardCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider) {
    return new GetPlusCardCashbackUseCase_Factory(dispatchersProvider, cashbackRepositoryProvider);
  }

  // Builds the use case directly from ready values without calling any provider.
  public static GetPlusCardCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      CashbackRepository cashbackRepository) {
    return new GetPlusCardCashbackUseCase(dispatchers, cashbackRepository);
  }
}
