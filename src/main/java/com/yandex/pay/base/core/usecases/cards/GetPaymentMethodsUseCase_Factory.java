/*
 * Builds GetPaymentMethodsUseCase from five providers: dispatchers, Metrica, and the read use
 * cases for cards, SBP tokens and the default payment method. The constructor and create() only
 * store the providers. get() resolves all five in one call and passes them to newInstance(), which
 * calls the constructor, so each get() returns a new use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only silences unchecked and raw type warnings; behaviour at run time is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Metrica> metricaProvider;

  // Supplies GetCardsUseCase, whose flow carries only non-null card lists.
  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  // Supplies GetSbpTokensUseCase, whose flow may carry null.
  private final Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

  private final Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

  public GetPaymentMethodsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.metricaProvider = metricaProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getSbpTokensUseCaseProvider = getSbpTokensUseCaseProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // Argument order follows the constructor: dispatchers, Metrica, cards, SBP tokens, default
    // method.
    return newInstance(dispatchersProvider.get(), metricaProvider.get(), getCardsUseCaseProvider.get(), getSbpTokensUseCaseProvider.get(), getDefaultPaymentMethodUseCaseProvider.get());
  }

  public static GetPaymentMethodsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    return new GetPaymentMethodsUseCase_Factory(dispatchersProvider, metricaProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, getDefaultPaymentMethodUseCaseProvider);
  }

  // Builds the use case from five values already in hand and bypasses the providers.
  public static GetPaymentMethodsUseCase newInstance(CoroutineDispatchers dispatchers,
      Metrica metrica,
      GetCardsUseCase getCardsUseCase,
      GetSbpTokensUseCase getSbpTokensUseCase,
      GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase) {
    return new GetPaymentMethodsUseCase(dispatchers, metrica, getCardsUseCase, getSbpTokensUseCase, getDefaultPaymentMethodUseCase);
  }
}
