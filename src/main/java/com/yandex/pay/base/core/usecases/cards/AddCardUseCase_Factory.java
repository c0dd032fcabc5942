/*
 * Supplies AddCardUseCase, which CardBindingInteractor calls with the synced card. The use case
 * takes its dispatchers, the user's card repository and the default payment method repository.
 * Each get() resolves the three providers and passes them to newInstance(), which calls the
 * constructor, so every call yields a new use case object.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AddCardUseCase from the held providers; none is read until get().
 */
public final class AddCardUseCase_Factory implements Factory<AddCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  public AddCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserCardsRepository> cardsRepositoryProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
  }

  @Override
  public AddCardUseCase get() {
    // Order is dispatchers, then the card repository, then the default method repository, which
    // matches AddCardUseCase's parameters.
    return newInstance(dispatchersProvider.get(), cardsRepositoryProvider.get(), defaultUserPaymentMethodRepositoryProvider.get());
  }

  public static AddCardUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserCardsRepository> cardsRepositoryProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider) {
    return new AddCardUseCase_Factory(dispatchersProvider, cardsRepositoryProvider, defaultUserPaymentMethodRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three values build the use case without providers.
   */
  public static AddCardUseCase newInstance(CoroutineDispatchers dispatchers, UserCardsRepository cardsRepository, DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository) {
    return new AddCardUseCase(dispatchers, cardsRepository, defaultUserPaymentMethodRepository);
  }
}
