package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase_Factory;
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
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase_Factory;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase_Factory;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor_Factory;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel_Factory;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerExternalSdkComponent {

  /**
   * This is the payment flow component, built over one SDK, one session and one activity component
   * instance. Its memoized bindings (processors, both flows, the interactor, the plus card
   * interactor and the funnels) live exactly as long as this object. Every other binding creates a
   * new instance per get().
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<PaymentGraphViewModel.Factory> factoryProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<PaymentConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<PaymentResultFailViewModel.Factory> factoryProvider5;

    private Provider<PaymentLoadingViewModel.Factory> factoryProvider6;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

    private Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider;

    private Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider;

    /**
     * Unlike the fields around them, these hold the concrete view model factories rather than
     * Provider types. Each is read once in initialize() to build the matching Factory_Impl.
     */
    private PaymentConfirm3DSViewModel_Factory paymentConfirm3DSViewModelProvider;

    private PaymentGraphViewModel_Factory paymentGraphViewModelProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private PaymentLoadingViewModel_Factory paymentLoadingViewModelProvider;

    private PaymentResultFailViewModel_Factory paymentResultFailViewModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private Provider<PlusCardInteractor> plusCardInteractorProvider;

    private Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider;

    private Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

    /**
     * The three parents are only read here. The SDK component supplies dispatchers, store config,
     * serializer, network connection and web view facade. The session component supplies
     * repositories, metrica and transaction use cases. The activity component supplies the router,
     * the handlers and the payment data.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private PaymentComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // The parent references are set before initialize() runs, because initialize() reads
      // provider fields from all three. Calling it earlier would throw a NullPointerException on
      // the first parent field access.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      // initialize() runs as the last step of construction, so every provider field is set before
      // the component can be used. The fields are non-final only because they are assigned there
      // rather than in the constructor body.
      initialize();

    }

    // Wires the use cases, interactors and view model factories of the payment flow.
    private void initialize() {
      // Statement order matters here. Each create() call captures the provider object held in a
      // field at that moment, so a field must be assigned before any later line passes it. Moving
      // this line below the transaction processors would hand them a null cashback provider. The
      // cashback use case itself is not memoized, so every get() builds a new one; the three
      // processors and the cart flow do not share an instance.
      this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // DoubleCheck.provider memoizes: the first get() builds the processor, and every later get()
      // on this component returns that same object. The card, split and SBP processors take the
      // same config, cashback, session binding, start and check transaction, and metrica
      // providers. The split processor also needs the features holder and the serializer.
      this.cardTransactionProcessorProvider = DoubleCheck.provider(CardTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSessionComponentImpl.metricaProvider));
      this.splitTransactionProcessorProvider = DoubleCheck.provider(SplitTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSessionComponentImpl.metricaProvider));
      this.sbpFullPaymentTransactionProcessorProvider = DoubleCheck.provider(SbpFullPaymentTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSessionComponentImpl.metricaProvider));
      // The default payment method use case is unscoped, and five consumers take its provider.
      // These are the URL flow, the current default card, the payment methods use case, and the
      // payment view model, directly and through the others.
      this.getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // The URL flow takes all three processors and the default payment method use case, so those
      // four fields must be assigned above this line.
      this.paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, cardTransactionProcessorProvider, splitTransactionProcessorProvider, sbpFullPaymentTransactionProcessorProvider, getDefaultPaymentMethodUseCaseProvider));
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getDefaultPaymentMethodUseCaseProvider);
      // The billing contact use cases form a chain: state flow, then flow, then selected flow,
      // then current selected contact. Each step takes the provider from the step before, so these
      // four lines must keep this order.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      // The required fields use case feeds both the billing-contact-required check and the billing
      // contact candidate, so it must be wired before either.
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
      // The cart flow needs the current default card, the current selected billing contact and the
      // billing-contact-required check, which is why those chains are wired first. It shares the
      // start and check transaction providers with the processors, but it does not take the
      // processors themselves.
      this.paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider, getCurrentDefaultCardUseCaseProvider, externalYPayActivityComponentImpl.renderDetailsRepositoryProvider, externalSessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSessionComponentImpl.metricaProvider));
      // This binding is memoized, so the first get() fixes one PaymentInteractor for this
      // component. The graph, payment, 3DS, success, fail and loading view models all receive that
      // same instance. It is handed the payment data provider plus both flow providers. Both flows
      // are memoized and lazy, so neither is constructed until something calls get() on its
      // provider.
      this.providePaymentInteractorProvider = DoubleCheck.provider(PaymentModule_Companion_ProvidePaymentInteractorFactory.create(externalYPayActivityComponentImpl.paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      this.paymentGraphViewModelProvider = PaymentGraphViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.restartPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider);
      // factoryProvider through factoryProvider6 map, in order, to the graph, payment, 3DS
      // confirm, success result, fail result and loading view model factories. Each wraps the
      // matching _Factory field, which exists only to build this wrapper.
      this.factoryProvider = PaymentGraphViewModel_Factory_Impl.create(paymentGraphViewModelProvider);
      // This must come before the select card and select SBP token lines, since both take this
      // provider.
      this.updateUserPaymentMethodSettingsUseCaseProvider = UpdateUserPaymentMethodSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Unscoped use cases like this one are built anew on every get(). Passing the same provider
      // field to several consumers does not give them a shared instance.
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      this.selectSbpTokenUseCaseProvider = SelectSbpTokenUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, externalSessionComponentImpl.userSbpTokensRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      // The two plus card funnels are memoized, so the payment view model gets one funnel object
      // of each kind for the life of this component.
      this.plusCardMetricaFunnelProvider = DoubleCheck.provider(PlusCardMetricaFunnel_Factory.create(externalSessionComponentImpl.metricaProvider));
      this.plusCardTopUpMetricaFunnelProvider = DoubleCheck.provider(PlusCardTopUpMetricaFunnel_Factory.create(externalSessionComponentImpl.metricaProvider));
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // This must precede the select billing contact line, which takes it. That line in turn must
      // precede the candidate use case below it.
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // This use case combines required fields, contact validation, the current contacts, the
      // selected contact and the select use case. All five providers must already be assigned
      // above.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      this.getCreditDataUseCaseProvider = GetCreditDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalYPayActivityComponentImpl.splitMerchantDataRepositoryProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider);
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getPlusCardCashbackUseCaseProvider = GetPlusCardCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider);
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // The plus card interactor is memoized, so the payment view model and the fail result view
      // model share one instance. Its cards, plus card cashback and add card inputs are wired just
      // above.
      this.plusCardInteractorProvider = DoubleCheck.provider(PlusCardInteractor_Factory.create(externalSessionComponentImpl.metricaProvider, getCardsUseCaseProvider, getPlusCardCashbackUseCaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, externalSessionComponentImpl.plusCardRepositoryImplProvider));
      this.getSbpTokensUseCaseProvider = GetSbpTokensUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSbpTokensRepositoryImplProvider);
      // This needs the cards, SBP tokens and default payment method providers assigned above. It
      // is unscoped, so the payment and fail result view models each get their own instances.
      this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.metricaProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, getDefaultPaymentMethodUseCaseProvider);
      // This depends on the current default card provider assigned near the top and on the
      // activity-level features holder.
      this.isChangeSplitCardNeededUseCaseProvider = IsChangeSplitCardNeededUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, getCurrentDefaultCardUseCaseProvider);
      // Arguments are positional and must follow the parameter order of
      // PaymentViewModel_Factory.create. Every provider passed must already be non-null, which is
      // why this line comes after all the use cases and interactors it names.
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.metricaPerfomanceLoggerProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, selectCardUseCaseProvider, selectSbpTokenUseCaseProvider, externalSessionComponentImpl.metricaProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, plusCardMetricaFunnelProvider, plusCardTopUpMetricaFunnelProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider, getDefaultPaymentMethodUseCaseProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCreditDataUseCaseProvider, externalYPayActivityComponentImpl.provideIMetadataRepositoryProvider, externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalYPayActivityComponentImpl.selectedSplitPlanRepositoryProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, plusCardInteractorProvider, getPaymentMethodsUseCaseProvider, isChangeSplitCardNeededUseCaseProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider, externalYPayActivityComponentImpl.snackbarDataChannelProvider);
      this.factoryProvider2 = PaymentViewModel_Factory_Impl.create(paymentViewModelProvider);
      // The 3DS view model reads the web view facade from the SDK component, alongside the shared
      // interactor and the activity-level router and finish handler.
      this.paymentConfirm3DSViewModelProvider = PaymentConfirm3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, providePaymentInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider3 = PaymentConfirm3DSViewModel_Factory_Impl.create(paymentConfirm3DSViewModelProvider);
      this.paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, getUserDetailsUseCaseProvider);
      this.factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider);
      // Besides the shared interactor, the fail result view model takes the restart handler, the
      // select card use case, the payment methods use case and the shared plus card interactor. It
      // reads the session id provider directly from the session component.
      this.paymentResultFailViewModelProvider = PaymentResultFailViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalSessionComponentImpl.provideSessionIdProvider, selectCardUseCaseProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.restartPaymentHandlerProvider, getPaymentMethodsUseCaseProvider, plusCardInteractorProvider);
      this.factoryProvider5 = PaymentResultFailViewModel_Factory_Impl.create(paymentResultFailViewModelProvider);
      this.paymentLoadingViewModelProvider = PaymentLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getUserDetailsUseCaseProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider6 = PaymentLoadingViewModel_Factory_Impl.create(paymentLoadingViewModelProvider);
    }
  }
}
