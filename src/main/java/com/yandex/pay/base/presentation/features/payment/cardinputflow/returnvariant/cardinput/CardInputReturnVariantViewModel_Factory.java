/*
 * Builds CardInputReturnVariantViewModel instances from seventeen injected providers and a
 * SavedStateHandle that the caller supplies per creation. create(...) only stores the providers;
 * get(handle) resolves each of them at call time and forwards the results, with the handle third,
 * to newInstance, which calls the constructor. The dependency list matches
 * CardInputViewModel_Factory except that the router is a FullscreenRouter rather than a
 * BottomSheetRouter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthFeature;

import javax.inject.Provider;

/**
 * Keeps providers, not resolved objects, so every get call looks its dependencies up afresh; the
 * handle is not stored because each call brings its own.
 */
public final class CardInputReturnVariantViewModel_Factory {
  /**
   * All provider fields are final and set once by the constructor; none is null-checked, so a null
   * provider surfaces only when get() calls it.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * FullscreenRouter in the second slot; changing the router type requires matching edits in the
   * field, the constructor, create, get and newInstance.
   */
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * The validation facade and the card number and date helpers below are only forwarded; this
   * factory performs no validation or formatting itself.
   */
  private final Provider<ValidationFacade> validationFacadeProvider;

  private final Provider<NetworkImageFacade> networkImageFacadeProvider;

  private final Provider<CardNumberFormatter> cardNumberFormatterProvider;

  private final Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

  private final Provider<ExpirationDateParser> expirationDateParserProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider;

  private final Provider<AuthFeature> authFeatureProvider;

  private final Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider;

  /**
   * Only assigns fields; because no provider is called here, building the factory does not depend
   * on whether its dependencies can be built yet.
   */
  public CardInputReturnVariantViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider,
      Provider<AuthFeature> authFeatureProvider,
      Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.validationFacadeProvider = validationFacadeProvider;
    this.networkImageFacadeProvider = networkImageFacadeProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.expirationDateFormatterProvider = expirationDateFormatterProvider;
    this.expirationDateParserProvider = expirationDateParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.authSuccessLoginProcessorProvider = authSuccessLoginProcessorProvider;
    this.authFeatureProvider = authFeatureProvider;
    // Assignment order is irrelevant since no field reads another.
    this.securityCodeTypeStringFacadeProvider = securityCodeTypeStringFacadeProvider;
  }

  /**
   * Arguments are evaluated left to right, so providers are resolved in declaration order, and a
   * provider that throws stops the ones after it from being called. Example: get(h1) then get(h2)
   * yields two view models bound to h1 and h2 respectively, each given whatever the seventeen
   * providers return at that call.
   */
  public CardInputReturnVariantViewModel get(SavedStateHandle handle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), handle, cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), featuresFactoriesHolderProvider.get(), popupNfcHintCacheProvider.get(), cashbackRepositoryProvider.get(), metricaProvider.get(), authSuccessLoginProcessorProvider.get(), authFeatureProvider.get(), securityCodeTypeStringFacadeProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it resolves nothing.
   */
  public static CardInputReturnVariantViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider,
      Provider<AuthFeature> authFeatureProvider,
      Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider) {
    // Forwards the seventeen providers in constructor order; a swap between two providers with
    // different type arguments would not compile, since such Provider types are not assignable to
    // each other.
    return new CardInputReturnVariantViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, featuresFactoriesHolderProvider, popupNfcHintCacheProvider, cashbackRepositoryProvider, metricaProvider, authSuccessLoginProcessorProvider, authFeatureProvider, securityCodeTypeStringFacadeProvider);
  }

  /**
   * Builds the view model from resolved objects without touching any provider; get delegates here,
   * so this parameter list must follow the CardInputReturnVariantViewModel constructor's order
   * exactly.
   */
  public static CardInputReturnVariantViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SavedStateHandle savedStateHandle,
      CardBindingInteractor cardBindingInteractor, ValidationFacade validationFacade,
      NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter,
      ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser,
      GetCardsUseCase getCardsUseCase, GetUserDetailsUseCase getUserDetailsUseCase,
      FeaturesFactoriesHolder featuresFactoriesHolder, PopupNfcHintCache popupNfcHintCache,
      CashbackRepository cashbackRepository, Metrica metrica,
      AuthSuccessLoginProcessor authSuccessLoginProcessor, AuthFeature authFeature,
      SecurityCodeTypeStringFacade securityCodeTypeStringFacade) {
    // Passes every argument through unchanged, including null, with no defaults.
    return new CardInputReturnVariantViewModel(storeConfig, router, savedStateHandle, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, getUserDetailsUseCase, featuresFactoriesHolder, popupNfcHintCache, cashbackRepository, metrica, authSuccessLoginProcessor, authFeature, securityCodeTypeStringFacade);
  }
}
