/*
 * Builds UpdateUserPaymentMethodsMiddleware instances for Dagger out of ten providers. These cover
 * the update-cards initiator, the auth facade, the cards, SBP token and default payment method
 * repositories, the use cases for payment methods, bank logos and awaiting settings, the card
 * converter and the base config. create wraps the providers in a factory, and get asks each
 * provider for one value and hands all ten to newInstance, which calls the constructor. Providers
 * are held unresolved, so nothing is built until get is called.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.network.converters.UserCardConverter;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserPaymentMethodsMiddleware_Factory implements Factory<UpdateUserPaymentMethodsMiddleware> {
  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  private final Provider<GetUserPaymentMethodsUseCase> getUserPaymentMethodsUseCaseProvider;

  private final Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider;

  private final Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

  private final Provider<UserCardConverter> userCardsConverterProvider;

  private final Provider<BaseConfig> configProvider;

  /**
   * Stores the ten providers as given, without null checks or calls, so a bad provider only shows
   * up later when get runs.
   */
  public UpdateUserPaymentMethodsMiddleware_Factory(
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<GetUserPaymentMethodsUseCase> getUserPaymentMethodsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider,
      Provider<BaseConfig> configProvider) {
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sbpTokensRepositoryProvider = sbpTokensRepositoryProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.getUserPaymentMethodsUseCaseProvider = getUserPaymentMethodsUseCaseProvider;
    this.getBankLogosUseCaseProvider = getBankLogosUseCaseProvider;
    this.awaitSettingsUseCaseProvider = awaitSettingsUseCaseProvider;
    this.userCardsConverterProvider = userCardsConverterProvider;
    this.configProvider = configProvider;
  }

  /**
   * Invoked each time the injector needs the middleware; whether the returned object is shared is
   * decided by the scope of the binding, not here.
   */
  @Override
  public UpdateUserPaymentMethodsMiddleware get() {
    // Providers are queried in constructor-parameter order, one call each. Several parameters here
    // have distinct types, so a swapped argument fails at compile time, but keep this list in step
    // with newInstance anyway. If any provider throws, the exception propagates and the providers
    // called before it are not undone.
    return newInstance(updateCardsInitiatorProvider.get(), authFacadeProvider.get(), cardsRepositoryProvider.get(), sbpTokensRepositoryProvider.get(), defaultUserPaymentMethodRepositoryProvider.get(), getUserPaymentMethodsUseCaseProvider.get(), getBankLogosUseCaseProvider.get(), awaitSettingsUseCaseProvider.get(), userCardsConverterProvider.get(), configProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no validation and returns a new factory on
   * every call, so callers wanting one shared factory must keep the result.
   */
  public static UpdateUserPaymentMethodsMiddleware_Factory create(
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<GetUserPaymentMethodsUseCase> getUserPaymentMethodsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider,
      Provider<BaseConfig> configProvider) {
    return new UpdateUserPaymentMethodsMiddleware_Factory(updateCardsInitiatorProvider, authFacadeProvider, cardsRepositoryProvider, sbpTokensRepositoryProvider, defaultUserPaymentMethodRepositoryProvider, getUserPaymentMethodsUseCaseProvider, getBankLogosUseCaseProvider, awaitSettingsUseCaseProvider, userCardsConverterProvider, configProvider);
  }

  /**
   * Constructs the middleware directly from resolved instances, bypassing all providers; the
   * argument order mirrors the middleware constructor, so a change there requires the same change
   * here, in get and in create.
   */
  public static UpdateUserPaymentMethodsMiddleware newInstance(
      UpdateCardsInitiator updateCardsInitiator, IAuthFacade authFacade,
      UserCardsRepository cardsRepository, UserSbpTokensRepository sbpTokensRepository,
      DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository,
      GetUserPaymentMethodsUseCase getUserPaymentMethodsUseCase,
      GetBankLogosUseCase getBankLogosUseCase, AwaitSettingsUseCase awaitSettingsUseCase,
      UserCardConverter userCardsConverter, BaseConfig config) {
    return new UpdateUserPaymentMethodsMiddleware(updateCardsInitiator, authFacade, cardsRepository, sbpTokensRepository, defaultUserPaymentMethodRepository, getUserPaymentMethodsUseCase, getBankLogosUseCase, awaitSettingsUseCase, userCardsConverter, config);
  }
}
