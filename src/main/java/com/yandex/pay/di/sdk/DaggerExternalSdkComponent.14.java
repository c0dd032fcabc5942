package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DaggerExternalSdkComponent {
  // Object graph for the return variant card input flow. It keeps references to the SDK, session
  // and activity components and reads providers from all three, so it must not outlive any of
  // them. Providers wrapped in DoubleCheck below yield one object per instance of this class. The
  // rest yield a new object on each get().
  private static final class ReturnVariantComponentImpl implements ReturnVariantComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    /**
     * The provider fields are assigned only in initialize(), in dependency order, and are never
     * reassigned.
     */
    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider;

    private CardInputReturnVariantViewModel_Factory cardInputReturnVariantViewModelProvider;

    private Provider<CardInputReturnVariantViewModel.Factory> factoryProvider;

    private CardInputReturnVariantViewModelGraph_Factory cardInputReturnVariantViewModelGraphProvider;

    private Provider<CardInputReturnVariantViewModelGraph.Factory> factoryProvider2;

    private CardReturnVariant3DSViewModel_Factory cardReturnVariant3DSViewModelProvider;

    private Provider<CardReturnVariant3DSViewModel.Factory> factoryProvider3;

    private ReturnVariantFeedBackViewModel_Factory returnVariantFeedBackViewModelProvider;

    private Provider<ReturnVariantFeedBackViewModel.Factory> factoryProvider4;

    private ReturnVariantLoadingViewModel_Factory returnVariantLoadingViewModelProvider;

    private Provider<ReturnVariantLoadingViewModel.Factory> factoryProvider5;

    /**
     * All three parent components must already be fully built here, because initialize() reads
     * their provider fields at once and keeps them. Passing a parent whose fields are still null
     * would leave null providers captured in the factories below.
     */
    private ReturnVariantComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      // Runs after the three fields are assigned. initialize() dereferences them, so calling it
      // earlier would throw a NullPointerException.
      initialize();

    }

    /**
     * Order matters here. Each factory captures the provider objects passed to it at creation
     * time, so a provider field must be assigned before any later line passes it on. For example,
     * addCardUseCaseProvider comes before the interactor, the dictionary before the checker, and
     * getCardsStateUseCaseProvider before getCardsUseCaseProvider. Moving a line above its inputs
     * hands a null provider to the factory.
     */
    private void initialize() {
      // Not scoped: every get() builds a new AddCardUseCase. Only the interactor above holds on to
      // one, because it is itself single per component.
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Wrapped in DoubleCheck, so the interactor is created once per component instance, on the
      // first get(), and then reused. The card input view model, its graph and the 3DS view model
      // below all receive this same provider. Binding state therefore flows between those screens
      // only while this component instance lives.
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, externalSessionComponentImpl.metricaProvider));
      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
      // One checker per component, shared by the validation, image, formatter and security code
      // facades below. They all see the same dictionary instance.
      this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));
      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // Not scoped, so each injection gets a fresh facade. The validators it is built from are
      // single instances, except the two expiry-date validators, which get a new object per
      // facade.
      this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      // Not scoped, so each injection gets its own cache object. Only the shared preferences
      // provider from the session component is common to them.
      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(externalSessionComponentImpl.provideSharedPreferencesProvider);
      this.securityCodeTypeStringFacadeProvider = SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      this.cardInputReturnVariantViewModelProvider = CardInputReturnVariantViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, popupNfcHintCacheProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, securityCodeTypeStringFacadeProvider);
      // The view model factory is built from the per-argument providers above. View model
      // instances are made by the returned factory on demand and are not cached by this component.
      this.factoryProvider = CardInputReturnVariantViewModel_Factory_Impl.create(cardInputReturnVariantViewModelProvider);
      // The raw Provider cast makes this factory's provider acceptable where the graph factory's
      // parameter type differs. This is why the class suppresses "rawtypes" and "unchecked".
      // Without the cast the call does not type-check. If the two types stop matching at runtime,
      // the failure shows up only when the graph asks for the value.
      this.cardInputReturnVariantViewModelGraphProvider = CardInputReturnVariantViewModelGraph_Factory.create(cardBindingInteractorProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, (Provider) VariantScreensProviderImpl_Factory.create(), externalYPayActivityComponentImpl.snackbarDataChannelProvider);
      this.factoryProvider2 = CardInputReturnVariantViewModelGraph_Factory_Impl.create(cardInputReturnVariantViewModelGraphProvider);
      this.cardReturnVariant3DSViewModelProvider = CardReturnVariant3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider3 = CardReturnVariant3DSViewModel_Factory_Impl.create(cardReturnVariant3DSViewModelProvider);
      this.returnVariantFeedBackViewModelProvider = ReturnVariantFeedBackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.provideSessionIdProvider);
      this.factoryProvider4 = ReturnVariantFeedBackViewModel_Factory_Impl.create(returnVariantFeedBackViewModelProvider);
      this.returnVariantLoadingViewModelProvider = ReturnVariantLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider5 = ReturnVariantLoadingViewModel_Factory_Impl.create(returnVariantLoadingViewModelProvider);
    }

    /**
     * Returns whatever factoryProvider yields. Repeated calls share the providers captured in
     * initialize(), including the single CardBindingInteractor.
     */
    @Override
    public CardInputReturnVariantViewModel.Factory getCardInputViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public CardInputReturnVariantViewModelGraph.Factory getCardInputReturnVariantViewModelGraph() {
      return factoryProvider2.get();
    }

    /**
     * The 3DS view model receives the same interactor provider as the card input view model. This
     * lets 3DS confirmation act on the binding started in card input within one component
     * instance.
     */
    @Override
    public CardReturnVariant3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel() {
      return factoryProvider4.get();
    }

    /**
     * The loading view model uses the unscoped user details use case, so it gets a separate
     * instance from the one given to the card input view model.
     */
    @Override
    public ReturnVariantLoadingViewModel.Factory getLoadingViewModel() {
      return factoryProvider5.get();
    }
  }

  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private BottomSheetBackendFeedBackViewModel_Factory bottomSheetBackendFeedBackViewModelProvider;

    private AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModelProvider;

    private AddCardLoadingViewModel_Factory addCardLoadingViewModelProvider;

    private AddCardViewModel_Factory addCardViewModelProvider;

    private AddCardViewModelGraph_Factory addCardViewModelGraphProvider;

  }

  // The card list graph uses the same three parent components as the return variant graph. The use
  // case providers are created anew per component instance, so nothing here is shared with
  // ReturnVariantComponentImpl.
  private static final class CardListComponentImpl implements CardListComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CardListComponentImpl cardListComponentImpl = this;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider;

    private CardListViewModel_Factory cardListViewModelProvider;

    private Provider<CardListViewModel.Factory> factoryProvider;

    /**
     * Same rule as the other component: parent fields must be set before initialize() reads them.
     */
    private CardListComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    /**
     * Order matters as above. getCardsStateUseCaseProvider must exist before
     * getCardsUseCaseProvider, and the settings use case must exist before
     * selectCardUseCaseProvider, because each factory captures its inputs when created.
     */
    private void initialize() {
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.updateUserPaymentMethodSettingsUseCaseProvider = UpdateUserPaymentMethodSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Takes the settings use case provider rather than an instance, so each SelectCardUseCase
      // built here gets its own settings use case. None of these are DoubleCheck-scoped.
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      // Reads straight from the session's card repository, with no dispatcher argument, unlike the
      // other use cases here.
      this.getCurrentCardsSizeUseCaseProvider = GetCurrentCardsSizeUseCase_Factory.create(externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.cardListViewModelProvider = CardListViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseProvider);
      this.factoryProvider = CardListViewModel_Factory_Impl.create(cardListViewModelProvider);
    }

    @Override
    public CardListViewModel.Factory getCardListViewModelFactory() {
      return factoryProvider.get();
    }
  }
}
