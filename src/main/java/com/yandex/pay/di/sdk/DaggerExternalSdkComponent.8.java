package com.yandex.pay.di.sdk;

import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory_Impl;

import javax.inject.Provider;

/**
 * Holds the component implementations for the splash, split-card change and one-button payment
 * screens. Each one takes the SDK, session and activity components and reads their provider fields
 * directly, so those fields must already be set when a nested component is built.
 */
public final class DaggerExternalSdkComponent {

  /**
   * Splash scope. The repositories come from the session component and are shared. The use-case
   * providers built in initialize() belong to this instance only, so two splash components get
   * separate use-case chains over the same repositories.
   */
  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private Provider<SplashViewModel.Factory> splashViewModelFactoryProvider;

    private Provider<SplashServerErrorViewModel.Factory> splashServerErrorViewModelFactoryProvider;

    /**
     * The arguments come in SDK, session, activity order, but the fields are assigned in a
     * different order. Only the order of the three parameters has to match the call sites.
     */
    private SplashComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {

      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;

      // This must stay after the three assignments above, because initialize() dereferences all
      // three parent components.
      initialize();
    }

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private SplashViewModel_Factory splashViewModelProvider;

    private SplashServerErrorViewModel_Factory splashServerErrorViewModelProvider;

    /**
     * The order matters. Each create call receives the current value of a provider field, so a
     * provider has to be assigned before anything that takes it. If the cards-use-case line were
     * moved above the cards-state line, it would receive null and fail only when first resolved.
     */
    private void initialize() {

      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userCardsRepositoryImplProvider);

      // The cards use case sits two layers above the repository. The state use case wraps the
      // dispatchers and the user cards repository, and this one wraps the dispatchers and that
      // state provider.
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);

      this.getSbpTokensUseCaseProvider = GetSbpTokensUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSbpTokensRepositoryImplProvider);

      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider);

      // The billing contacts flow is layered the same way: state flow first, then the flow built
      // on it.
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);

      // This needs every use-case provider above, plus the store config, routers, auth and
      // finish-payment providers from the parent components. The parameter order must match
      // SplashViewModel_Factory.create.
      this.splashViewModelProvider = SplashViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, externalSessionComponentImpl.userDetailsRepositoryImplProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);

      // This wraps the view-model factory so callers get a SplashViewModel.Factory instead of the
      // raw provider.
      this.splashViewModelFactoryProvider = SplashViewModel_Factory_Impl.create(splashViewModelProvider);

      // The server-error screen needs none of the use cases above. It only reads the store config,
      // session id, fullscreen router and middlewares repository.
      this.splashServerErrorViewModelProvider = SplashServerErrorViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.provideSessionIdProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.middlewaresUpdateRepositoryProvider);

      this.splashServerErrorViewModelFactoryProvider = SplashServerErrorViewModel_Factory_Impl.create(splashServerErrorViewModelProvider);
    }

    @Override
    public SplashViewModel.Factory getSplashViewModelFactory() {
      return splashViewModelFactoryProvider.get();
    }

    @Override
    public SplashServerErrorViewModel.Factory getServerErrorViewModel() {
      return splashServerErrorViewModelFactoryProvider.get();
    }
  }

  /**
   * Split-card change scope. It builds its own default-payment-method and default-card use cases
   * instead of sharing the ones in the one-button payment scope.
   */
  private static final class ChangeSplitCardComponentImpl implements ChangeSplitCardComponent {
    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private Provider<ChangeSplitCardViewModel.Factory> changeSplitCardViewModelFactoryProvider;

    private Provider<BindCard3dsViewModel.Factory> bindCard3dsViewModelFactoryProvider;

    private Provider<ChangeSplitCardViewModelGraph.Factory> changeSplitCardViewModelGraphFactoryProvider;

    /**
     * As in the splash scope, the fields must be assigned before initialize() runs.
     */
    private ChangeSplitCardComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {

      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;

      initialize();
    }

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private ChangeSplitCardViewModel_Factory changeSplitCardViewModelProvider;

    private ChangeSplitCardViewModelGraph_Factory changeSplitCardViewModelGraphProvider;

    private BindCard3dsViewModel_Factory bindCard3dsViewModelProvider;

    private void initialize() {

      this.getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);

      // The default-card use case takes the default-payment-method provider, so that provider has
      // to be assigned on the line above first.
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getDefaultPaymentMethodUseCaseProvider);

      // The split-card screens route through the bottom-sheet router, while the splash screens use
      // the fullscreen router.
      this.changeSplitCardViewModelProvider = ChangeSplitCardViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, getCurrentDefaultCardUseCaseProvider, externalSessionComponentImpl.metricaProvider);

      this.changeSplitCardViewModelFactoryProvider = ChangeSplitCardViewModel_Factory_Impl.create(changeSplitCardViewModelProvider);

      // The graph view model takes no store config and no use cases. It only needs the feature
      // factories, the bottom-sheet router and metrica.
      this.changeSplitCardViewModelGraphProvider = ChangeSplitCardViewModelGraph_Factory.create(externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSessionComponentImpl.metricaProvider);

      this.changeSplitCardViewModelGraphFactoryProvider = ChangeSplitCardViewModelGraph_Factory_Impl.create(changeSplitCardViewModelGraphProvider);

      // 3DS binding reads the web view facade from the SDK component. The SDK component therefore
      // has to expose webViewFacadeProvider before this component is created.
      this.bindCard3dsViewModelProvider = BindCard3dsViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);

      this.bindCard3dsViewModelFactoryProvider = BindCard3dsViewModel_Factory_Impl.create(bindCard3dsViewModelProvider);
    }

    @Override
    public ChangeSplitCardViewModel.Factory getChangeSplitCardViewModelFactory() {
      return changeSplitCardViewModelFactoryProvider.get();
    }

    @Override
    public BindCard3dsViewModel.Factory getBindCard3dsViewModelFactory() {
      return bindCard3dsViewModelFactoryProvider.get();
    }

    @Override
    public ChangeSplitCardViewModelGraph.Factory getChangeSplitCardViewModelGraphFactory() {
      return changeSplitCardViewModelGraphFactoryProvider.get();
    }
  }

  /**
   * One-button payment scope. It holds the three parent components and the provider fields for the
   * payment graph, the payment screen, 3DS confirmation and the success result.
   */
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    private final OneButtonPaymentComponentImpl oneButtonPaymentComponentImpl = this;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private Provider<OneButtonPaymentGraphViewModel.Factory> oneButtonPaymentGraphViewModelFactoryProvider;

    private Provider<OneButtonPaymentViewModel.Factory> oneButtonPaymentViewModelFactoryProvider;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> oneButtonPaymentConfirm3DSViweModelFactoryProvider;

    private Provider<PaymentResultSuccessViewModel.Factory> paymentResultSuccessViewModelFactoryProvider;

    /**
     * The parent components are taken in SDK, session, activity order, the same as the other
     * scopes.
     */
    private OneButtonPaymentComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {

      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;

      // This must run after the three assignments above.
      initialize();
    }

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    /**
     * The card, SBP full-payment and split processors are held as separate providers next to the
     * URL-flow and cart-flow interactors and the interactor provider.
     */
    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private OneButtonPaymentGraphViewModel_Factory oneButtonPaymentGraphViewModelProvider;

    private OneButtonPaymentViewModel_Factory oneButtonPaymentViewModelProvider;

    private OneButtonPaymentConfirm3DSViweModel_Factory oneButtonPaymentConfirm3DSViweModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;
  }

}
