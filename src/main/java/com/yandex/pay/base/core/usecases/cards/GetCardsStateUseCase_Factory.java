/*
 * Supplies GetCardsStateUseCase, whose flow is the card repository's state, with its dispatchers
 * and that repository. Each get() resolves both providers and builds a new use case through
 * newInstance().
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCardsStateUseCase from the held providers; none is read until get().
 */
public final class GetCardsStateUseCase_Factory implements Factory<GetCardsStateUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  public GetCardsStateUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserCardsRepository> cardsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public GetCardsStateUseCase get() {
    // Dispatchers first, then the repository, as the constructor declares them.
    return newInstance(dispatchersProvider.get(), cardsRepositoryProvider.get());
  }

  public static GetCardsStateUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserCardsRepository> cardsRepositoryProvider) {
    return new GetCardsStateUseCase_Factory(dispatchersProvider, cardsRepositoryProvider);
  }

  /**
   * Direct construction for a caller that already holds both values.
   */
  public static GetCardsStateUseCase newInstance(CoroutineDispatchers dispatchers, UserCardsRepository cardsRepository) {
    return new GetCardsStateUseCase(dispatchers, cardsRepository);
  }
}
