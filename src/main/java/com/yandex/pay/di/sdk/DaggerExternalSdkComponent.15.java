package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds the SDK's injection graph. Child component implementations take their parent
 * implementations and read the parents' provider fields directly.
 */
public final class DaggerExternalSdkComponent {
  /**
   * Graph for the card-binding flow. Providers wrapped in DoubleCheck keep one instance for the
   * life of this object, so each new CardBindingComponentImpl starts with a fresh interactor,
   * pattern checker, validators and formatters.
   */
  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private final CardBindingComponentImpl cardBindingComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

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

    private Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private AddCardViewModelGraph_Factory addCardViewModelGraphProvider;

    private Provider<AddCardViewModelGraph.Factory> factoryProvider;

    private AddCardViewModel_Factory addCardViewModelProvider;

    private Provider<AddCardViewModel.Factory> factoryProvider2;

    private AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModelProvider;

    private Provider<AddCardConfirm3DSViewModel.Factory> factoryProvider3;

    private BottomSheetBackendFeedBackViewModel_Factory bottomSheetBackendFeedBackViewModelProvider;

    private Provider<BottomSheetBackendFeedBackViewModel.Factory> factoryProvider4;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private AddCardLoadingViewModel_Factory addCardLoadingViewModelProvider;

    private Provider<AddCardLoadingViewModel.Factory> factoryProvider5;

    /**
     * The three parent implementations must already have their provider fields assigned.
     * initialize() copies those references once, so a parent field that is still null at this
     * point stays null in every provider built here.
     */
    private CardBindingComponentImpl(
        ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      // This must run after the three fields above are set, because initialize() reads providers
      // through them.
      initialize();

    }

    /**
     * The order of assignments matters. Each factory receives the current value of the fields
     * passed to it, so a provider must be assigned before any line that uses it. Field declaration
     * order has no effect; only the order in this method counts.
     */
    private void initialize() {
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Must follow the add-card use case above. DoubleCheck makes this a single interactor per
      // component, shared by the add-card graph, the add-card view model and the 3DS confirmation
      // view model.
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, externalSessionComponentImpl.metricaProvider));
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      // Billing contacts form a chain: state flow, then contacts flow, then current contacts and
      // selected-contact flow, then the current selected contact. Each step must be assigned after
      // the one it reads.
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Needs the settings use case assigned on the line above.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // Last link of the billing chain. It depends on the required-fields, current-contacts,
      // current-selected and select-contact providers, so it cannot move above any of them.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      // Needs both the shared interactor and the billing candidate provider, so it comes after the
      // whole billing chain.
      this.addCardViewModelGraphProvider = AddCardViewModelGraph_Factory.create(externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, getBillingContactCandidateUseCaseProvider);
      // Callers get a Factory rather than the graph itself and supply the remaining arguments when
      // they create one.
      this.factoryProvider = AddCardViewModelGraph_Factory_Impl.create(addCardViewModelGraphProvider);
      // One dictionary per component, read only by the checker on the next line.
      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
      // One checker per component, shared by the validation, network image, card number formatter
      // and security code facades. It must be assigned before all four of them.
      this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));
      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // Unscoped, so each get() builds a new facade. It still wraps the shared checker and the
      // scoped validators. The two expiry-date validators have no stored provider and are created
      // here on the spot.
      this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      // Scoped, unlike the network image facade on the line above, which is rebuilt on each get().
      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      // Cards use case reads the state use case, so these two lines keep this order.
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      // Unscoped. Each get() builds a new cache over the session's SharedPreferences provider.
      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(externalSessionComponentImpl.provideSharedPreferencesProvider);
      this.securityCodeTypeStringFacadeProvider = SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      // Must come after every provider it lists. Arguments are positional and must follow the
      // factory's parameter order, which is why the checker, validators, formatters, card use
      // cases, NFC cache and security code facade are all assigned above.
      this.addCardViewModelProvider = AddCardViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, popupNfcHintCacheProvider, externalSessionComponentImpl.metricaProvider, securityCodeTypeStringFacadeProvider);
      this.factoryProvider2 = AddCardViewModel_Factory_Impl.create(addCardViewModelProvider);
      // Receives the same interactor instance as the add-card view model, so both screens work
      // with one binding interactor.
      this.addCardConfirm3DSViewModelProvider = AddCardConfirm3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider3 = AddCardConfirm3DSViewModel_Factory_Impl.create(addCardConfirm3DSViewModelProvider);
      // The feedback view model takes the session id from the session component.
      this.bottomSheetBackendFeedBackViewModelProvider = BottomSheetBackendFeedBackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.provideSessionIdProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider4 = BottomSheetBackendFeedBackViewModel_Factory_Impl.create(bottomSheetBackendFeedBackViewModelProvider);
      // User details use case must precede the loading view model on the next line.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      this.addCardLoadingViewModelProvider = AddCardLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider5 = AddCardLoadingViewModel_Factory_Impl.create(addCardLoadingViewModelProvider);
    }

    /**
     * Each getter returns whatever its Factory provider yields. The providers are assigned in
     * initialize(), so these getters are valid only after construction finishes.
     */
    @Override
    public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
      return factoryProvider.get();
    }

    @Override
    public AddCardViewModel.Factory getAddCardViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public AddCardConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public BottomSheetBackendFeedBackViewModel.Factory getBackendFeedBackViewModel() {
      return factoryProvider4.get();
    }

    @Override
    public AddCardLoadingViewModel.Factory getAddCardLoadingViewModel() {
      return factoryProvider5.get();
    }
  }

  /**
   * Holds the provider fields for the external-link view model factory.
   */
  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private final ExternalLinkComponentImpl externalLinkComponentImpl = this;

    private Provider<ExternalLinkViewModel.Factory> factoryProvider;

    private ExternalLinkViewModel_Factory externalLinkViewModelProvider;
  }
}
