/*
 * Supplies GetCurrentCardsSizeUseCase, which takes only the card repository and no dispatchers.
 * Each get() resolves that one provider and builds a new use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCurrentCardsSizeUseCase from the held providers; none is read until get().
 */
public final class GetCurrentCardsSizeUseCase_Factory implements Factory<GetCurrentCardsSizeUseCase> {
  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  public GetCurrentCardsSizeUseCase_Factory(Provider<UserCardsRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public GetCurrentCardsSizeUseCase get() {
    return newInstance(cardsRepositoryProvider.get());
  }

  public static GetCurrentCardsSizeUseCase_Factory create(Provider<UserCardsRepository> cardsRepositoryProvider) {
    return new GetCurrentCardsSizeUseCase_Factory(cardsRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand.
   */
  public static GetCurrentCardsSizeUseCase newInstance(UserCardsRepository cardsRepository) {
    return new GetCurrentCardsSizeUseCase(cardsRepository);
  }
}
