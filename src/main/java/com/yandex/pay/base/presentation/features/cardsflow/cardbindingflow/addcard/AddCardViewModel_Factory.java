/*
 * Builds AddCardViewModel objects from thirteen providers. These cover the store config, bottom
 * sheet router, card binding and card list use cases, validation and formatting helpers, network
 * images, feature factories, the NFC hint cache, Metrica and security code strings. The
 * constructor and the static create only store the providers, and nothing is resolved until get()
 * is called. get() pulls one value from each provider and passes them to newInstance, which calls
 * the view model constructor. The class does not implement a Provider interface itself, so callers
 * invoke get() or newInstance directly.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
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

import javax.inject.Provider;

public final class AddCardViewModel_Factory {
  /**
   * Each dependency is held as a provider, not a value, so what get() receives depends on that
   * provider's own scoping: an unscoped one yields a new object each time.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<ValidationFacade> validationFacadeProvider;

  private final Provider<NetworkImageFacade> networkImageFacadeProvider;

  private final Provider<CardNumberFormatter> cardNumberFormatterProvider;

  private final Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

  private final Provider<ExpirationDateParser> expirationDateParserProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider;

  /**
   * Parameters are stored as given, with no null checks; their order matches newInstance and the
   * view model constructor.
   */
  public AddCardViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider, Provider<Metrica> metricaProvider,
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
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.metricaProvider = metricaProvider;
    this.securityCodeTypeStringFacadeProvider = securityCodeTypeStringFacadeProvider;
  }

  /**
   * Resolves the thirteen providers left to right in parameter order and returns a new view model
   * on every call. An exception from any provider stops construction and propagates to the caller.
   */
  public AddCardViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), featuresFactoriesHolderProvider.get(), popupNfcHintCacheProvider.get(), metricaProvider.get(), securityCodeTypeStringFacadeProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point so wiring code can build the
   * factory without calling new.
   */
  public static AddCardViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider, Provider<Metrica> metricaProvider,
      Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider) {
    return new AddCardViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, featuresFactoriesHolderProvider, popupNfcHintCacheProvider, metricaProvider, securityCodeTypeStringFacadeProvider);
  }

  /**
   * Builds the view model from values that are already resolved, for places where the dependencies
   * are at hand without providers.
   */
  public static AddCardViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      CardBindingInteractor cardBindingInteractor, ValidationFacade validationFacade,
      NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter,
      ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser,
      GetCardsUseCase getCardsUseCase, FeaturesFactoriesHolder featuresFactoriesHolder,
      PopupNfcHintCache popupNfcHintCache, Metrica metrica,
      SecurityCodeTypeStringFacade securityCodeTypeStringFacade) {
    // Arguments are positional, but all thirteen parameter types differ, so passing two of them in
    // the wrong order is a compile error rather than a silent swap.
    return new AddCardViewModel(storeConfig, router, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, featuresFactoriesHolder, popupNfcHintCache, metrica, securityCodeTypeStringFacade);
  }
}
