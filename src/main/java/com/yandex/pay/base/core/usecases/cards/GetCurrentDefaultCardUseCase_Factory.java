/*
 * Supplies GetCurrentDefaultCardUseCase. That use case reads one value of the default payment
 * method flow and keeps it only if it is a card. Its second provider therefore yields
 * GetDefaultPaymentMethodUseCase rather than a repository. Each get() resolves both providers and
 * builds a new use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCurrentDefaultCardUseCase from the held providers; none is read until get().
 */
public final class GetCurrentDefaultCardUseCase_Factory implements Factory<GetCurrentDefaultCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

  public GetCurrentDefaultCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
  }

  @Override
  public GetCurrentDefaultCardUseCase get() {
    // Dispatchers first, then the default method use case, matching the constructor.
    return newInstance(dispatchersProvider.get(), getDefaultPaymentMethodUseCaseProvider.get());
  }

  public static GetCurrentDefaultCardUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    return new GetCurrentDefaultCardUseCase_Factory(dispatchersProvider, getDefaultPaymentMethodUseCaseProvider);
  }

  /**
   * Direct construction for a caller that already holds both values.
   */
  public static GetCurrentDefaultCardUseCase newInstance(CoroutineDispatchers dispatchers, GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase) {
    return new GetCurrentDefaultCardUseCase(dispatchers, getDefaultPaymentMethodUseCase);
  }
}
