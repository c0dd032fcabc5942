package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter_Factory;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase_Factory;
import com.yandex.pay.checkout.domain.WebMessageHandler_Factory;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations for the external SDK screens. Each nested component keeps
 * references to the SDK-, session- and activity-level components it was built from and reads their
 * provider fields. Objects injected through those providers therefore live as long as the scoping
 * of the parent that owns them.
 */
public final class DaggerExternalSdkComponent {

  private static final class PaymentComponentImpl implements PaymentComponent {
    private Provider<PaymentGraphViewModel.Factory> factoryProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<PaymentConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<PaymentResultFailViewModel.Factory> factoryProvider5;

    private Provider<PaymentLoadingViewModel.Factory> factoryProvider6;

    @Override
    public PaymentGraphViewModel.Factory getPaymentGraphViewModel() {
      return factoryProvider.get();
    }

    @Override
    public PaymentViewModel.Factory getPaymentViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public PaymentConfirm3DSViewModel.Factory getPayment3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      return factoryProvider4.get();
    }

    @Override
    public PaymentResultFailViewModel.Factory getPaymentResultFailViewModelFactory() {
      return factoryProvider5.get();
    }

    @Override
    public PaymentLoadingViewModel.Factory getPaymentLoadingViewModelFactory() {
      return factoryProvider6.get();
    }
  }

  /**
   * Builds the checkout web view model factory from all three parent levels. Store config,
   * dispatchers and serializer come from the SDK level. API environment, base URL, auth facade,
   * session id and metrics come from the session level. Routers, payment repositories and auth
   * handlers come from the activity level.
   */
  private static final class CheckoutWebViewComponentImpl implements CheckoutWebViewComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CheckoutWebViewComponentImpl checkoutWebViewComponentImpl = this;

    private Provider<Authority> provideAuthority$bolt_prodReleaseProvider;

    private Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

    private CheckoutWebViewViewModel_Factory checkoutWebViewViewModelProvider;

    private Provider<CheckoutWebViewViewModel.Factory> factoryProvider;

    /**
     * The three parent references must be assigned before initialize runs, because initialize
     * dereferences their provider fields. Calling it first would throw NullPointerException.
     */
    private CheckoutWebViewComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    /**
     * Order matters. Each create call receives the current value of the fields passed to it, so a
     * provider must be assigned before any later line uses it. Moving the use case line above the
     * authority line would hand it a null provider.
     */
    private void initialize() {
      // DoubleCheck memoizes the result, so one Authority is computed from the API environment on
      // first use and then shared by every use case this component creates. The memoized value
      // belongs to this component instance only.
      this.provideAuthority$bolt_prodReleaseProvider = DoubleCheck.provider(CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory.create(externalSessionComponentImpl.provideYPayApiEnvironmentProvider));
      // This is not wrapped in DoubleCheck, so each get builds a new CheckoutUrlGenerationUseCase.
      // Only the Authority inside it is shared.
      this.checkoutUrlGenerationUseCaseProvider = CheckoutUrlGenerationUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, provideAuthority$bolt_prodReleaseProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSessionComponentImpl.provideSessionIdProvider, externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider, WebPaymentSheetConverter_Factory.create());
      // The converter and message handler factories are created without arguments, so they take no
      // injected dependencies.
      this.checkoutWebViewViewModelProvider = CheckoutWebViewViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, checkoutUrlGenerationUseCaseProvider, WebMessageHandler_Factory.create(), externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider);
      // Wraps the view model factory into the Factory interface that the screen calls. Arguments
      // known only at runtime are supplied when that interface creates the view model.
      this.factoryProvider = CheckoutWebViewViewModel_Factory_Impl.create(checkoutWebViewViewModelProvider);
    }

    /**
     * Each call goes through the provider rather than a cached field, so the result follows
     * whatever scoping that provider applies.
     */
    @Override
    public CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the login onboarding view model factory. Nothing is memoized at this level; every
   * dependency comes straight from parent providers.
   */
  private static final class LoginOnBoardingComponentImpl implements LoginOnBoardingComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final LoginOnBoardingComponentImpl loginOnBoardingComponentImpl = this;

    private LoginOnBoardingViewModel_Factory loginOnBoardingViewModelProvider;

    private Provider<LoginOnBoardingViewModel.Factory> factoryProvider;

    private LoginOnBoardingComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The finish payment handler and auth success processor are activity-level providers, so
      // they are shared with the other screens of the same activity component.
      this.loginOnBoardingViewModelProvider = LoginOnBoardingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider = LoginOnBoardingViewModel_Factory_Impl.create(loginOnBoardingViewModelProvider);
    }

    @Override
    public LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the error screen view model factory, which needs only store config and the fullscreen
   * router.
   */
  private static final class ErrorComponentImpl implements ErrorComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ErrorComponentImpl errorComponentImpl = this;

    private ErrorViewModel_Factory errorViewModelProvider;

    private Provider<ErrorViewModel.Factory> factoryProvider;

    private ErrorComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      this.errorViewModelProvider = ErrorViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ErrorViewModel_Factory_Impl.create(errorViewModelProvider);
    }

    @Override
    public ErrorViewModel.Factory getErrorViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the user settings view model factory from the billing contact chain, required fields,
   * auth and metrics.
   */
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final UserSettingsComponentImpl userSettingsComponentImpl = this;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private UserSettingsViewModel_Factory userSettingsViewModelProvider;

    private Provider<UserSettingsViewModel.Factory> factoryProvider;

    private UserSettingsComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    /**
     * The three billing contact use cases form a chain. The state flow use case wraps the
     * session-level repository, the contacts flow wraps the state flow, and the selected contact
     * flow wraps the contacts flow. They must be assigned in this order, because each create call
     * takes the previous field's current value.
     */
    private void initialize() {
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // No link of the chain is memoized, so each view model instance gets its own use case chain
      // over the shared session-level repository.
      this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider);
      this.factoryProvider = UserSettingsViewModel_Factory_Impl.create(userSettingsViewModelProvider);
    }

    @Override
    public UserSettingsViewModel.Factory getUserSettingsViewModel() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the bottom sheet navigation view model factory. It uses the bottom sheet router and
   * navigator holder instead of the fullscreen router used by the other screens here.
   */
  private static final class BottomSheetNavComponentImpl implements BottomSheetNavComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final BottomSheetNavComponentImpl bottomSheetNavComponentImpl = this;

    private BottomSheetNavViewModel_Factory bottomSheetNavViewModelProvider;

    private Provider<BottomSheetNavViewModel.Factory> factoryProvider;

    private BottomSheetNavComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The feature graph map and feature navigation set come from the activity component. Only
      // features registered there are visible to this navigation.
      this.bottomSheetNavViewModelProvider = BottomSheetNavViewModel_Factory.create(externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetNavigatorHolderProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, externalYPayActivityComponentImpl.setOfFeatureNavigationProvider);
      this.factoryProvider = BottomSheetNavViewModel_Factory_Impl.create(bottomSheetNavViewModelProvider);
    }

    @Override
    public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the split info view model factory from the fullscreen router and store config only.
   */
  private static final class SplitInfoComponentImpl implements SplitInfoComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final SplitInfoComponentImpl splitInfoComponentImpl = this;

    private SplitInfoViewModel_Factory splitInfoViewModelProvider;

    private Provider<SplitInfoViewModel.Factory> factoryProvider;

    private SplitInfoComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      this.splitInfoViewModelProvider = SplitInfoViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider);
      this.factoryProvider = SplitInfoViewModel_Factory_Impl.create(splitInfoViewModelProvider);
    }

    @Override
    public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Builds the cart view model factory.
   */
  private static final class CartComponentImpl implements CartComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CartComponentImpl cartComponentImpl = this;

    private Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

    private CartViewModel_Factory cartViewModelProvider;

    private Provider<CartViewModel.Factory> factoryProvider;

    private CartComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    /**
     * The cart info use case must be assigned before the view model factory, which receives the
     * field's current value.
     */
    private void initialize() {
      // The use case is unscoped, so each view model gets its own instance over the session-level
      // cart info repository.
      this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.cartInfoRepositoryImplProvider);
      this.cartViewModelProvider = CartViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, getCartInfoFlowUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.factoryProvider = CartViewModel_Factory_Impl.create(cartViewModelProvider);
    }

    @Override
    public CartViewModel.Factory getCartViewModelFactory() {
      return factoryProvider.get();
    }
  }

  private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

    private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;
  }
}
