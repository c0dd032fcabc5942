/*
 * Creates UserSettingsViewModel instances from seven javax.inject providers: a router, a store
 * config, two flow use cases for required fields and the selected billing contact, Metrica, the
 * auth feature and a login-success processor. The constructor, or create, only stores the
 * providers. get resolves each provider at call time and hands the values to newInstance, which
 * calls the view model constructor in a fixed argument order.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthFeature;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory {
  /**
   * The fields keep providers rather than resolved values, so nothing is looked up until get is
   * called, and each get receives whatever the provider returns at that moment.
   */
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  private final Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<AuthFeature> authFeatureProvider;

  private final Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider;

  public UserSettingsViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<Metrica> metricaProvider, Provider<AuthFeature> authFeatureProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
    this.getSelectedBillingContactFlowUseCaseProvider = getSelectedBillingContactFlowUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.authFeatureProvider = authFeatureProvider;
    this.authSuccessLoginProcessorProvider = authSuccessLoginProcessorProvider;
  }

  /**
   * Calls get on all seven providers every time, so two view models share a dependency only if
   * that provider returns the same object; the argument order must match newInstance.
   */
  public UserSettingsViewModel get() {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), getRequiredFieldsFlowUseCaseProvider.get(), getSelectedBillingContactFlowUseCaseProvider.get(), metricaProvider.get(), authFeatureProvider.get(), authSuccessLoginProcessorProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it only forwards them and does
   * no validation, so a null provider surfaces later when get dereferences it.
   */
  public static UserSettingsViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<Metrica> metricaProvider, Provider<AuthFeature> authFeatureProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider) {
    return new UserSettingsViewModel_Factory(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, metricaProvider, authFeatureProvider, authSuccessLoginProcessorProvider);
  }

  /**
   * Builds a view model directly from already-resolved dependencies, bypassing the providers; the
   * parameter order mirrors the UserSettingsViewModel constructor it calls.
   */
  public static UserSettingsViewModel newInstance(FullscreenRouter router, StoreConfig storeConfig,
      GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase,
      GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase, Metrica metrica,
      AuthFeature authFeature, AuthSuccessLoginProcessor authSuccessLoginProcessor) {
    return new UserSettingsViewModel(router, storeConfig, getRequiredFieldsFlowUseCase, getSelectedBillingContactFlowUseCase, metrica, authFeature, authSuccessLoginProcessor);
  }
}
