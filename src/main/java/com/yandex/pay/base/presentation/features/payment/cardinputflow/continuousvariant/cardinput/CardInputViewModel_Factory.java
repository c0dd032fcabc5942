/*
 * Builds CardInputViewModel instances from seventeen injected providers plus a SavedStateHandle
 * that the caller passes in at creation time. The static create(...) only stores the providers;
 * get(handle) resolves each provider and forwards everything to newInstance, which calls the view
 * model constructor. Providers are read only inside get(), so each view model receives whatever
 * the providers yield at that moment rather than values captured when the factory was built. The
 * argument order in get, newInstance and the constructor has to stay aligned, with the handle
 * always third.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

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
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthFeature;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects so that dependencies are looked up per view model;
 * the SavedStateHandle is not a field because each call of get supplies its own.
 */
public final class CardInputViewModel_Factory {
  /**
   * Every provider field is final and set once by the constructor; none is null-checked, so a null
   * provider only fails when get() calls it.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * A BottomSheetRouter in the second slot, where CardInputReturnVariantViewModel_Factory takes a
   * FullscreenRouter instead; the rest of the dependency list is the same in both factories.
   */
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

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
   * Stores the seventeen providers unchanged and calls none of them, so building the factory does
   * no dependency work and does not need any dependency to be ready yet.
   */
  public CardInputViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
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
    // Plain field copies; the order of assignments does not matter because none of them reads
    // another field.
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
    this.securityCodeTypeStringFacadeProvider = securityCodeTypeStringFacadeProvider;
  }

  /**
   * Resolves the providers left to right, as Java evaluates arguments, and slots the caller's
   * handle in third, between the router and the card-binding interactor, to match the constructor;
   * a provider that throws stops the ones after it from being called. Example: get(h1) then
   * get(h2) yields two view models bound to h1 and h2 respectively, while all other arguments come
   * from the same providers at each call.
   */
  public CardInputViewModel get(SavedStateHandle handle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), handle, cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), featuresFactoriesHolderProvider.get(), popupNfcHintCacheProvider.get(), cashbackRepositoryProvider.get(), metricaProvider.get(), authSuccessLoginProcessorProvider.get(), authFeatureProvider.get(), securityCodeTypeStringFacadeProvider.get());
  }

  /**
   * Static entry that only forwards to the constructor; it resolves nothing, so the providers may
   * still be unready when it runs.
   */
  public static CardInputViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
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
    // Providers go through in constructor order; because Provider types with different type
    // arguments are not assignable to each other, swapping two of them would not compile.
    return new CardInputViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, featuresFactoriesHolderProvider, popupNfcHintCacheProvider, cashbackRepositoryProvider, metricaProvider, authSuccessLoginProcessorProvider, authFeatureProvider, securityCodeTypeStringFacadeProvider);
  }

  /**
   * Builds the view model from already-resolved objects, skipping providers entirely; get
   * delegates here, so any change to the CardInputViewModel constructor must be mirrored in this
   * parameter list and in get.
   */
  public static CardInputViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      SavedStateHandle savedStateHandle, CardBindingInteractor cardBindingInteractor,
      ValidationFacade validationFacade, NetworkImageFacade networkImageFacade,
      CardNumberFormatter cardNumberFormatter,
      ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser,
      GetCardsUseCase getCardsUseCase, GetUserDetailsUseCase getUserDetailsUseCase,
      FeaturesFactoriesHolder featuresFactoriesHolder, PopupNfcHintCache popupNfcHintCache,
      CashbackRepository cashbackRepository, Metrica metrica,
      AuthSuccessLoginProcessor authSuccessLoginProcessor, AuthFeature authFeature,
      SecurityCodeTypeStringFacade securityCodeTypeStringFacade) {
    // Arguments pass straight through in declaration order with no defaults or checks, so a null
    // here reaches the CardInputViewModel constructor unchanged.
    return new CardInputViewModel(storeConfig, router, savedStateHandle, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, getUserDetailsUseCase, featuresFactoriesHolder, popupNfcHintCache, cashbackRepository, metrica, authSuccessLoginProcessor, authFeature, securityCodeTypeStringFacade);
  }
}
