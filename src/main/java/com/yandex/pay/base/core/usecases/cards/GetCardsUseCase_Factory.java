/*
 * Supplies GetCardsUseCase. That use case reads card state through GetCardsStateUseCase, so its
 * second provider yields that use case rather than a repository. Each get() resolves both
 * providers and builds a new GetCardsUseCase.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCardsUseCase from the held providers; none is read until get().
 */
public final class GetCardsUseCase_Factory implements Factory<GetCardsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

  public GetCardsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getCardsStateUseCaseProvider = getCardsStateUseCaseProvider;
  }

  @Override
  public GetCardsUseCase get() {
    // Dispatchers, then the state use case, in constructor order.
    return newInstance(dispatchersProvider.get(), getCardsStateUseCaseProvider.get());
  }

  public static GetCardsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider) {
    return new GetCardsUseCase_Factory(dispatchersProvider, getCardsStateUseCaseProvider);
  }

  /**
   * Direct construction for a caller that already holds both values.
   */
  public static GetCardsUseCase newInstance(CoroutineDispatchers dispatchers, GetCardsStateUseCase getCardsStateUseCase) {
    return new GetCardsUseCase(dispatchers, getCardsStateUseCase);
  }
}
