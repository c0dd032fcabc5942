/*
 * Supplies GetCashbackLimitsUseCase, which maps the cashback repository's flow directly and takes
 * no dispatchers. Each get() resolves that single provider and builds a new use case.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only silences unchecked and raw type warnings; behaviour at run time is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCashbackLimitsUseCase_Factory implements Factory<GetCashbackLimitsUseCase> {
  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  public GetCashbackLimitsUseCase_Factory(Provider<CashbackRepository> cashbackRepositoryProvider) {
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
  }

  @Override
  public GetCashbackLimitsUseCase get() {
    return newInstance(cashbackRepositoryProvider.get());
  }

  public static GetCashbackLimitsUseCase_Factory create(Provider<CashbackRepository> cashbackRepositoryProvider) {
    return new GetCashbackLimitsUseCase_Factory(cashbackRepositoryProvider);
  }

  // Builds the use case from a repository already in hand.
  public static GetCashbackLimitsUseCase newInstance(CashbackRepository cashbackRepository) {
    return new GetCashbackLimitsUseCase(cashbackRepository);
  }
}
