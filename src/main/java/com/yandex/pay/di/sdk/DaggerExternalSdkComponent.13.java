package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wires the card-input screens for both payment flow variants, drawing shared dependencies from
 * the SDK, session and activity components passed in.
 */
public final class DaggerExternalSdkComponent {

    /**
     * Object graph for the continuous variant. Everything wrapped in DoubleCheck lives once per
     * instance of this class, so building a new component also builds a new card binding
     * interactor, validators and formatters.
     */
    private static final class ContinueVariantComponentImpl
            implements ContinueVariantComponent {
        private final ExternalSdkComponentImpl externalSdkComponentImpl;

        private final ExternalSessionComponentImpl externalSessionComponentImpl;

        private final ExternalYPayActivityComponentImpl
                externalYPayActivityComponentImpl;

        private final ContinueVariantComponentImpl
                continueVariantComponentImpl = this;

        private Provider<AddCardUseCase> addCardUseCaseProvider;

        private Provider<CardBindingInteractor> cardBindingInteractorProvider;

        private CardContinuousVariant3DSViewModel_Factory
                cardContinuousVariant3DSViewModelProvider;

        private CardInputContinuousViewModelGraph_Factory
                cardInputContinuousViewModelGraphProvider;

        private CardInputViewModel_Factory cardInputViewModelProvider;

        private Provider<CardNetworkPatternDictionary>
                cardNetworkPatternDictionaryProvider;

        private Provider<CardNetworkWithPatternChecker>
                cardNetworkWithPatternCheckerProvider;

        private Provider<CardNumberFormatter> cardNumberFormatterProvider;

        private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

        private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

        private Provider<ExpirationDateParser> expirationDateParserProvider;

        private Provider<CardInputViewModel.Factory> factoryProvider;

        private Provider<CardInputContinuousViewModelGraph.Factory>
                factoryProvider2;

        private Provider<CardContinuousVariant3DSViewModel.Factory>
                factoryProvider3;

        private Provider<FeedBackViewModel.Factory> factoryProvider4;

        private FeedBackViewModel_Factory feedBackViewModelProvider;

        private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

        private Provider<GetCardsUseCase> getCardsUseCaseProvider;

        private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

        private Provider<LuhnValidator> luhnValidatorProvider;

        private Provider<NetworkImageFacade> networkImageFacadeProvider;

        private Provider<NumberLengthValidator> numberLengthValidatorProvider;

        private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

        private Provider<SecurityCodeTypeStringFacade>
                securityCodeTypeStringFacadeProvider;

        private Provider<ValidationFacade> validationFacadeProvider;

        /**
         * The three parent components must be stored before initialize() runs, because
         * initialize() reads their provider fields. Calling it earlier would capture null parents.
         */
        private ContinueVariantComponentImpl(
                ExternalSdkComponentImpl externalSdkComponentImpl,
                ExternalSessionComponentImpl externalSessionComponentImpl,
                ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
            this.externalSdkComponentImpl = externalSdkComponentImpl;
            this.externalSessionComponentImpl = externalSessionComponentImpl;
            this.externalYPayActivityComponentImpl =
                    externalYPayActivityComponentImpl;
            initialize();
        }

        /**
         * Order matters here. Each factory create() captures the provider references it is given
         * at that moment, so a provider must be assigned before any factory that depends on it.
         * For example, addCardUseCaseProvider is set before it goes into the card binding
         * interactor.
         */
        private void initialize() {
            // Not wrapped in DoubleCheck, so every get() builds a new AddCardUseCase. Only the
            // interactor below holds on to one through its own provider.
            addCardUseCaseProvider = AddCardUseCase_Factory.create(
                    externalSdkComponentImpl.getCoroutineDispatchersProvider,
                    externalSessionComponentImpl.userCardsRepositoryImplProvider,
                    externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
            // Memoized with DoubleCheck, so the card input, graph, 3DS and feedback view models of
            // one component all receive the same interactor instance. That lets binding state
            // started on one screen be seen on the next.
            cardBindingInteractorProvider = DoubleCheck.provider(
                    CardBindingInteractor_Factory.create(
                            externalSdkComponentImpl.getCoroutineDispatchersProvider,
                            externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider,
                            externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider,
                            externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider,
                            externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider,
                            externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider,
                            addCardUseCaseProvider,
                            externalSessionComponentImpl.metricaProvider));
            // The pattern dictionary provider is assigned inside this expression, so the field is
            // set at the same moment the checker that uses it is created. The checker is memoized
            // and shared by validation, network image, number formatting and security code text,
            // so all of them classify a card number the same way.
            cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(
                    CardNetworkWithPatternChecker_Factory.create(
                            cardNetworkPatternDictionaryProvider = DoubleCheck.provider(
                                    CardNetworkPatternDictionary_Factory.create())));
            numberLengthValidatorProvider =
                    DoubleCheck.provider(NumberLengthValidator_Factory.create());
            luhnValidatorProvider =
                    DoubleCheck.provider(LuhnValidator_Factory.create());
            cvvLengthValidatorProvider =
                    DoubleCheck.provider(CvvLengthValidator_Factory.create());
            // ValidationFacade is unscoped, so each get() creates a new facade. It still reuses
            // the memoized checker and the number, Luhn and CVV validators. The two expiry date
            // validators come from bare factories, so each facade gets fresh copies.
            validationFacadeProvider = ValidationFacade_Factory.create(
                    cardNetworkWithPatternCheckerProvider,
                    numberLengthValidatorProvider,
                    luhnValidatorProvider,
                    ExpiryDateNonEmptyValidator_Factory.create(),
                    ExpiryDateValidator_Factory.create(),
                    cvvLengthValidatorProvider);
            networkImageFacadeProvider =
                    NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
            cardNumberFormatterProvider = DoubleCheck.provider(
                    CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
            expirationDateFormatterProvider =
                    DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
            expirationDateParserProvider =
                    DoubleCheck.provider(ExpirationDateParser_Factory.create());
            // The cards state use case is unscoped, and GetCardsUseCase below receives this
            // provider. Each GetCardsUseCase therefore gets its own state use case over the
            // session's shared card repository.
            getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(
                    externalSdkComponentImpl.getCoroutineDispatchersProvider,
                    externalSessionComponentImpl.userCardsRepositoryImplProvider);
            getCardsUseCaseProvider = GetCardsUseCase_Factory.create(
                    externalSdkComponentImpl.getCoroutineDispatchersProvider,
                    getCardsStateUseCaseProvider);
            getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(
                    externalSdkComponentImpl.getCoroutineDispatchersProvider,
                    externalSessionComponentImpl.userDetailsRepositoryImplProvider);
            // The hint cache is unscoped. Each instance is built on the session-level shared
            // preferences provider, so instances share the stored data rather than in-memory
            // state.
            popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(
                    externalSessionComponentImpl.provideSharedPreferencesProvider);
            securityCodeTypeStringFacadeProvider =
                    SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
            // The inner create() call both stores the view model factory in
            // cardInputViewModelProvider and wraps it, so factoryProvider serves the factory type
            // that callers request with their own runtime arguments. Argument order must match the
            // CardInputViewModel_Factory.create signature exactly, because several parameters
            // share provider types.
            factoryProvider = CardInputViewModel_Factory_Impl.create(
                    cardInputViewModelProvider = CardInputViewModel_Factory.create(
                            externalSdkComponentImpl.getStoreConfigProvider,
                            externalYPayActivityComponentImpl.provideBottomSheetRouterProvider,
                            cardBindingInteractorProvider,
                            validationFacadeProvider,
                            networkImageFacadeProvider,
                            cardNumberFormatterProvider,
                            expirationDateFormatterProvider,
                            expirationDateParserProvider,
                            getCardsUseCaseProvider,
                            getUserDetailsUseCaseProvider,
                            externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider,
                            popupNfcHintCacheProvider,
                            externalSessionComponentImpl.cashbackRepositoryImplProvider,
                            externalSessionComponentImpl.metricaProvider,
                            externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider,
                            externalYPayActivityComponentImpl.provideAuthFeatureProvider,
                            securityCodeTypeStringFacadeProvider));
            // The graph factory receives the same memoized interactor and the activity's bottom
            // sheet router as the view models, keeping navigation and binding on one shared pair.
            factoryProvider2 = CardInputContinuousViewModelGraph_Factory_Impl.create(
                    cardInputContinuousViewModelGraphProvider =
                            CardInputContinuousViewModelGraph_Factory.create(
                                    cardBindingInteractorProvider,
                                    externalYPayActivityComponentImpl.provideBottomSheetRouterProvider));
            // The raw Provider cast lets the factory of the SharedScreensSetupImpl implementation
            // go where a provider of the declared parameter type is expected. The cast is
            // unchecked, so a mismatched type would only fail when the value is used.
            factoryProvider3 = CardContinuousVariant3DSViewModel_Factory_Impl.create(
                    cardContinuousVariant3DSViewModelProvider =
                            CardContinuousVariant3DSViewModel_Factory.create(
                                    externalSdkComponentImpl.getStoreConfigProvider,
                                    cardBindingInteractorProvider,
                                    externalSdkComponentImpl.webViewFacadeProvider,
                                    (Provider) SharedScreensSetupImpl_Factory.create(),
                                    externalSessionComponentImpl.metricaProvider,
                                    externalYPayActivityComponentImpl.provideBottomSheetRouterProvider));
            // VariantScreensProviderImpl is passed through the same raw cast. Changing that
            // class's type would not be caught when compiling here.
            factoryProvider4 = FeedBackViewModel_Factory_Impl.create(
                    feedBackViewModelProvider = FeedBackViewModel_Factory.create(
                            externalSdkComponentImpl.getStoreConfigProvider,
                            externalYPayActivityComponentImpl.provideBottomSheetRouterProvider,
                            cardBindingInteractorProvider,
                            (Provider) VariantScreensProviderImpl_Factory.create()));
        }

        /**
         * Hands out the wrapped card input view model factory. Actual view model instances are
         * created later by calling that factory.
         */
        @Override
        public CardInputViewModel.Factory getCardInputViewModelFactory() {
            return factoryProvider.get();
        }

        /**
         * Returns the graph factory built in initialize(). It shares the same interactor instance
         * with the card input view model.
         */
        @Override
        public CardInputContinuousViewModelGraph.Factory getCardInputViewModelGraphFactory() {
            return factoryProvider2.get();
        }

        /**
         * Returns the 3DS view model factory. It uses the web view facade from the SDK component
         * and the same interactor, so confirmation acts on the binding started during card input.
         */
        @Override
        public CardContinuousVariant3DSViewModel.Factory getCard3DSViewModelFactory() {
            return factoryProvider3.get();
        }

        /**
         * Despite the method name, this returns the feedback view model factory, not a view model.
         */
        @Override
        public FeedBackViewModel.Factory getFeedBackViewModel() {
            return factoryProvider4.get();
        }

    }

    /**
     * Object graph for the return variant. It holds the same kinds of card input dependencies as
     * the continuous variant, plus a fifth factory for the loading screen. Its DoubleCheck-wrapped
     * providers are likewise memoized per instance.
     */
    private static final class ReturnVariantComponentImpl
            implements ReturnVariantComponent {
        private final ExternalSdkComponentImpl externalSdkComponentImpl;

        private final ExternalSessionComponentImpl externalSessionComponentImpl;

        private final ExternalYPayActivityComponentImpl
                externalYPayActivityComponentImpl;

        private final ReturnVariantComponentImpl
                returnVariantComponentImpl = this;

        private Provider<AddCardUseCase> addCardUseCaseProvider;

        private Provider<CardBindingInteractor> cardBindingInteractorProvider;

        private CardInputReturnVariantViewModelGraph_Factory
                cardInputReturnVariantViewModelGraphProvider;

        private CardInputReturnVariantViewModel_Factory
                cardInputReturnVariantViewModelProvider;

        private Provider<CardNetworkPatternDictionary>
                cardNetworkPatternDictionaryProvider;

        private Provider<CardNetworkWithPatternChecker>
                cardNetworkWithPatternCheckerProvider;

        private Provider<CardNumberFormatter> cardNumberFormatterProvider;

        private CardReturnVariant3DSViewModel_Factory
                cardReturnVariant3DSViewModelProvider;

        private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

        private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

        private Provider<ExpirationDateParser> expirationDateParserProvider;

        private Provider<CardInputReturnVariantViewModel.Factory> factoryProvider;

        private Provider<CardInputReturnVariantViewModelGraph.Factory>
                factoryProvider2;

        private Provider<CardReturnVariant3DSViewModel.Factory> factoryProvider3;

        private Provider<ReturnVariantFeedBackViewModel.Factory>
                factoryProvider4;

        private Provider<ReturnVariantLoadingViewModel.Factory> factoryProvider5;

        private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

        private Provider<GetCardsUseCase> getCardsUseCaseProvider;

        private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

        private Provider<LuhnValidator> luhnValidatorProvider;

        private Provider<NetworkImageFacade> networkImageFacadeProvider;

        private Provider<NumberLengthValidator> numberLengthValidatorProvider;

        private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

        private ReturnVariantFeedBackViewModel_Factory
                returnVariantFeedBackViewModelProvider;

        private ReturnVariantLoadingViewModel_Factory
                returnVariantLoadingViewModelProvider;

        private Provider<SecurityCodeTypeStringFacade>
                securityCodeTypeStringFacadeProvider;

        private Provider<ValidationFacade> validationFacadeProvider;

        /**
         * As in the continuous variant, the parent components are stored before initialize() so
         * that the providers it reads from them are non-null.
         */
        private ReturnVariantComponentImpl(
                ExternalSdkComponentImpl externalSdkComponentImpl,
                ExternalSessionComponentImpl externalSessionComponentImpl,
                ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
            this.externalSdkComponentImpl = externalSdkComponentImpl;
            this.externalSessionComponentImpl = externalSessionComponentImpl;
            this.externalYPayActivityComponentImpl =
                    externalYPayActivityComponentImpl;
            initialize();
        }

    }
}
