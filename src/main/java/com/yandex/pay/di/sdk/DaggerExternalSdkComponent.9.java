package com.yandex.pay.di.sdk;

import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase;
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
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations that supply payment-screen dependencies from providers kept
 * at the SDK, session and activity levels.
 */
public final class DaggerExternalSdkComponent {
  /**
   * Providers for the full payment flow. The numbered factoryProvider fields are counted per
   * class, so the same name can hold a different factory type in another component.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider;

    private PaymentGraphViewModel_Factory paymentGraphViewModelProvider;

    private PaymentLoadingViewModel_Factory paymentLoadingViewModelProvider;

    private PaymentConfirm3DSViewModel_Factory paymentConfirm3DSViewModelProvider;

    private Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider;

    /**
     * Each numbered field holds one screen's view-model factory. Only the type on the left tells
     * which screen it is.
     */
    private Provider<PaymentGraphViewModel.Factory> factoryProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<PaymentConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<PaymentResultFailViewModel.Factory> factoryProvider5;

    private Provider<PaymentLoadingViewModel.Factory> factoryProvider6;
  }

  /**
   * One-button payment flow. It builds its own processors and interactors and reads repositories
   * and shared use cases from the three enclosing components.
   */
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<OneButtonPaymentGraphViewModel.Factory> factoryProvider;

    private OneButtonPaymentGraphViewModel_Factory oneButtonPaymentGraphViewModelProvider;

    private Provider<OneButtonPaymentViewModel.Factory> factoryProvider2;

    private OneButtonPaymentViewModel_Factory oneButtonPaymentViewModelProvider;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> factoryProvider3;

    private OneButtonPaymentConfirm3DSViweModel_Factory oneButtonPaymentConfirm3DSViweModelProvider;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    /**
     * These are the enclosing components whose providers this one reads. They must be set before
     * initialize() runs, because every step below dereferences them.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    // Wires the use cases, transaction processors and view-model factories of the one-button flow.
    private void initialize() {
      // This step comes first because the three transaction processors and the cart flow take this
      // provider. A provider field read before it is assigned would be passed on as null. It is
      // not wrapped in DoubleCheck, so each get() can build a new use case.
      getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // DoubleCheck memoizes the first instance, so this component shares one card processor
      // between the URL flow and every view model that reaches it.
      cardTransactionProcessorProvider = DoubleCheck.provider(CardTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider, externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // Unlike the card and SBP processors, the split processor also takes the features-factories
      // holder and the Kotlin serializer.
      splitTransactionProcessorProvider = DoubleCheck.provider(SplitTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider,
          externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider,
          externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // This shares the same config, cashback, session-binding, start and check transaction inputs
      // as the card processor. Only the class built differs.
      sbpFullPaymentTransactionProcessorProvider = DoubleCheck.provider(SbpFullPaymentTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider, externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // This must be assigned before the URL flow and the current-default-card use case, which
      // both take it. It is also passed straight to OneButtonPaymentViewModel.
      getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // All three processors must already be assigned here, since the flow keeps these provider
      // references. It is memoized, so there is one URL-flow interactor per component.
      paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalSessionComponentImpl.metricaProvider, cardTransactionProcessorProvider,
          splitTransactionProcessorProvider, sbpFullPaymentTransactionProcessorProvider,
          getDefaultPaymentMethodUseCaseProvider));
      // This wraps the default-payment-method provider above. The cart flow needs it, so it has to
      // be set before that step.
      getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getDefaultPaymentMethodUseCaseProvider);
      // The billing-contact chain is order-bound. State flow feeds contacts flow, which feeds the
      // selected flow, which feeds the current selection. Each step uses the field set just before
      // it.
      getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsStateFlowUseCaseProvider);
      getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsFlowUseCaseProvider);
      getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getSelectedBillingContactFlowUseCaseProvider);
      // Required fields come from the session component's flow use case. This is the only input to
      // the billing-contact-required check below.
      getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getCurrentRequiredFieldsUseCaseProvider);
      // Memoized like the URL flow. It needs the cashback, current-default-card,
      // selected-billing-contact and billing-required providers, so those steps must stay above
      // it.
      paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider,
          getCurrentDefaultCardUseCaseProvider,
          externalYPayActivityComponentImpl.renderDetailsRepositoryProvider,
          externalSessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider,
          isBillingContactRequiredUseCaseProvider,
          externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // This takes both memoized flow interactors plus the payment data, and is memoized itself.
      // Every view model below shares one PaymentInteractor instance for this component. It must
      // be set before any of the factories that follow.
      providePaymentInteractorProvider = DoubleCheck.provider(OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory.create(externalYPayActivityComponentImpl.paymentDataProvider,
          paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      // The inner factory is stored in its own field at the same moment it is wrapped. The field
      // and factoryProvider therefore refer to the same underlying factory.
      factoryProvider = OneButtonPaymentGraphViewModel_Factory_Impl.create(oneButtonPaymentGraphViewModelProvider = OneButtonPaymentGraphViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          providePaymentInteractorProvider));
      // This view model takes the default-payment-method provider directly and PaymentInteractor
      // through providePaymentInteractorProvider. Both must be assigned by this point.
      factoryProvider2 = OneButtonPaymentViewModel_Factory_Impl.create(oneButtonPaymentViewModelProvider = OneButtonPaymentViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          externalYPayActivityComponentImpl.getUserDetailsUseCaseProvider,
          (Provider) VariantScreensProviderImpl_Factory.create(),
          externalSessionComponentImpl.metricaProvider,
          externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalYPayActivityComponentImpl.provideIMetadataRepositoryProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          getDefaultPaymentMethodUseCaseProvider,
          externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider,
          providePaymentInteractorProvider));
      // This takes the web view facade from the SDK component along with the shared interactor.
      // The router and finish-payment handler come from the activity component.
      factoryProvider3 = OneButtonPaymentConfirm3DSViweModel_Factory_Impl.create(oneButtonPaymentConfirm3DSViweModelProvider = OneButtonPaymentConfirm3DSViweModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          providePaymentInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          externalSessionComponentImpl.metricaProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider));
      // This uses the same shared interactor as the other screens of this component, so the
      // success screen sees the interactor used during payment.
      factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider,
          externalSessionComponentImpl.metricaProvider,
          externalYPayActivityComponentImpl.getUserDetailsUseCaseProvider));
    }

    /**
     * This reads factoryProvider. If initialize() has not run yet, the field is still null and
     * this throws NullPointerException.
     */
    @Override
    public OneButtonPaymentGraphViewModel.Factory getOneButtonPaymentGraphViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public OneButtonPaymentViewModel.Factory getOneButtonPaymentViewModelFactory() {
      return factoryProvider2.get();
    }

    /**
     * The interface method is named for 3DS in general, but it returns the one-button 3DS factory
     * held in factoryProvider3.
     */
    @Override
    public OneButtonPaymentConfirm3DSViweModel.Factory getPayment3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    /**
     * Requires initialize() to have assigned factoryProvider4, which is built on this component's
     * shared PaymentInteractor.
     */
    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      return factoryProvider4.get();
    }
  }
}
