/*
 * Produces SelectSbpTokenUseCase objects for Dagger. It mirrors the card selection factory but
 * takes a UserSbpTokensRepository in place of the cards repository. Four providers are stored at
 * construction, whether through the constructor or the static create method, and none is called
 * until get. Then each provider is asked for its value in field order, and newInstance passes the
 * four values by position to the SelectSbpTokenUseCase constructor. Nothing is kept between calls,
 * so every get returns a new use case.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectSbpTokenUseCase_Factory implements Factory<SelectSbpTokenUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  // Supplies the repository of the user's SBP tokens. This is the only provider that differs from
  // the ones SelectCardUseCase_Factory takes.
  private final Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider;

  private final Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

  public SelectSbpTokenUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.sbpTokensRepositoryProvider = sbpTokensRepositoryProvider;
    this.updateUserPaymentMethodSettingsUseCaseProvider = updateUserPaymentMethodSettingsUseCaseProvider;
  }

  // Each call asks all four providers again. If a provider returns a new object per request, every
  // use case built here gets its own dependencies.
  @Override
  public SelectSbpTokenUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), defaultUserPaymentMethodRepositoryProvider.get(), sbpTokensRepositoryProvider.get(), updateUserPaymentMethodSettingsUseCaseProvider.get());
  }

  public static SelectSbpTokenUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider) {
    return new SelectSbpTokenUseCase_Factory(coroutineDispatchersProvider, defaultUserPaymentMethodRepositoryProvider, sbpTokensRepositoryProvider, updateUserPaymentMethodSettingsUseCaseProvider);
  }

  // Builds the use case from values already in hand, without calling the providers. Keep the
  // argument order identical to the SelectSbpTokenUseCase constructor.
  public static SelectSbpTokenUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository,
      UserSbpTokensRepository sbpTokensRepository,
      UpdateUserPaymentMethodSettingsUseCase updateUserPaymentMethodSettingsUseCase) {
    return new SelectSbpTokenUseCase(coroutineDispatchers, defaultUserPaymentMethodRepository, sbpTokensRepository, updateUserPaymentMethodSettingsUseCase);
  }
}
