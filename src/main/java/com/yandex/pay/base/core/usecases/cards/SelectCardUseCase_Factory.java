/*
 * Creates SelectCardUseCase objects for Dagger from four providers: coroutine dispatchers, the
 * default payment method repository, the user cards repository and the settings update use case.
 * The constructor and the static create method only store the providers. Later, get asks each
 * provider for a value and passes the four values by position to newInstance, which runs the
 * SelectCardUseCase constructor. Every get call yields a new use case, and whether its
 * dependencies are shared depends entirely on the providers.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectCardUseCase_Factory implements Factory<SelectCardUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  // Supplies the repository for the user's default payment method. SelectSbpTokenUseCase_Factory
  // also takes a provider of this same type.
  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

  public SelectCardUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.updateUserPaymentMethodSettingsUseCaseProvider = updateUserPaymentMethodSettingsUseCaseProvider;
  }

  // Asks the providers in field order on every call. An exception thrown by any of them stops
  // construction and reaches the caller.
  @Override
  public SelectCardUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), defaultUserPaymentMethodRepositoryProvider.get(), cardsRepositoryProvider.get(), updateUserPaymentMethodSettingsUseCaseProvider.get());
  }

  public static SelectCardUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider) {
    return new SelectCardUseCase_Factory(coroutineDispatchersProvider, defaultUserPaymentMethodRepositoryProvider, cardsRepositoryProvider, updateUserPaymentMethodSettingsUseCaseProvider);
  }

  // The arguments are passed in the exact order of the SelectCardUseCase constructor parameters.
  // Reordering them here without changing that constructor would misplace dependencies.
  public static SelectCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository,
      UserCardsRepository cardsRepository,
      UpdateUserPaymentMethodSettingsUseCase updateUserPaymentMethodSettingsUseCase) {
    return new SelectCardUseCase(coroutineDispatchers, defaultUserPaymentMethodRepository, cardsRepository, updateUserPaymentMethodSettingsUseCase);
  }
}
