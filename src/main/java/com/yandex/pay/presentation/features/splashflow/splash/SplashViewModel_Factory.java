/*
 * Supplies SplashViewModel instances for injection. Each get() reads all twelve providers once, in
 * field order, and hands the results straight to the view model's constructor, so every call
 * builds a new view model. SplashViewModel_Factory_Impl wraps this class so that it can be used as
 * SplashViewModel.Factory, the type SplashComponent exposes.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SplashViewModel from the held providers; none is read until get().
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Every field is final and set once by the constructor, so a factory always uses the same twelve
   * providers. Only what those providers return can change between get() calls.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * Like every dependency here, the router is fetched when get() runs, not when the factory is
   * made. The view model therefore receives whatever the provider returns at build time.
   */
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AuthFeature> authFeatureProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  /**
   * No provider is checked or read here. A null provider would only fail when get() calls it.
   */
  public SplashViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider, Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider, Provider<UserDetailsRepository> userDetailsRepositoryProvider, Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider, Provider<IAuthFacade> authFacadeProvider, Provider<AuthFeature> authFeatureProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getSbpTokensUseCaseProvider = getSbpTokensUseCaseProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authFeatureProvider = authFeatureProvider;
    // The constructor does nothing beyond these twelve assignments, so making a factory is cheap
    // and touches none of the dependencies.
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each provider is read exactly once per call, in field order. A provider that does work on
    // get() repeats that work for every view model this factory makes.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), featuresFactoriesHolderProvider.get(), getCardsUseCaseProvider.get(), getSbpTokensUseCaseProvider.get(), defaultUserPaymentMethodRepositoryProvider.get(), userDetailsRepositoryProvider.get(), getPaymentDetailsUseCaseProvider.get(), getBillingContactsFlowUseCaseProvider.get(), authFacadeProvider.get(), authFeatureProvider.get(), finishPaymentHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order. It reads none
   * of them.
   */
  public static SplashViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider, Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider, Provider<UserDetailsRepository> userDetailsRepositoryProvider, Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider, Provider<IAuthFacade> authFacadeProvider, Provider<AuthFeature> authFeatureProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    return new SplashViewModel_Factory(storeConfigProvider, routerProvider, featuresFactoriesHolderProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, defaultUserPaymentMethodRepositoryProvider, userDetailsRepositoryProvider, getPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider, authFacadeProvider, authFeatureProvider, finishPaymentHandlerProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, without providers. get() goes through
   * here, so this is the only place in the class that calls the view model's constructor.
   */
  public static SplashViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router, FeaturesFactoriesHolder featuresFactoriesHolder, GetCardsUseCase getCardsUseCase, GetSbpTokensUseCase getSbpTokensUseCase, DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository, UserDetailsRepository userDetailsRepository, GetPaymentDetailsUseCase getPaymentDetailsUseCase, GetBillingContactsFlowUseCase getBillingContactsFlowUseCase, IAuthFacade authFacade, AuthFeature authFeature, FinishPaymentHandler finishPaymentHandler) {
    // The argument order is the view model constructor's order: store config first and the finish
    // payment handler last.
    return new SplashViewModel(storeConfig, router, featuresFactoriesHolder, getCardsUseCase, getSbpTokensUseCase, defaultUserPaymentMethodRepository, userDetailsRepository, getPaymentDetailsUseCase, getBillingContactsFlowUseCase, authFacade, authFeature, finishPaymentHandler);
  }
}
