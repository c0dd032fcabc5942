/*
 * Builds LoginOnBoardingViewModel instances from six held dependency providers plus a
 * SavedStateHandle that each caller passes in. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() reads every provider once per call and
 * hands the results, with the handle, to newInstance. newInstance calls the view model's
 * constructor directly, so code that already holds the dependencies can skip the providers.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginOnBoardingViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<AuthFeature> authFeatureProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  public LoginOnBoardingViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<AuthFeature> authFeatureProvider,
      Provider<Metrica> metricaProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.authFeatureProvider = authFeatureProvider;
    this.metricaProvider = metricaProvider;
    this.authSuccessLoginProcessorProvider = authSuccessLoginProcessorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
  }

  // The handle is the one argument not drawn from a provider, so each call can supply its own
  // screen's saved state. It is passed third, between the router and the auth feature, to match
  // the constructor's order.
  public LoginOnBoardingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), savedStateHandle, authFeatureProvider.get(), metricaProvider.get(), authSuccessLoginProcessorProvider.get(), finishPaymentHandlerProvider.get());
  }

  public static LoginOnBoardingViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<AuthFeature> authFeatureProvider,
      Provider<Metrica> metricaProvider,
      Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    return new LoginOnBoardingViewModel_Factory(storeConfigProvider, routerProvider, authFeatureProvider, metricaProvider, authSuccessLoginProcessorProvider, finishPaymentHandlerProvider);
  }

  // Parameters mirror the view model's constructor one to one. Every type differs, so reordering
  // one side without the other fails to compile instead of passing a value into the wrong slot.
  public static LoginOnBoardingViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SavedStateHandle savedStateHandle, AuthFeature authFeature,
      Metrica metrica, AuthSuccessLoginProcessor authSuccessLoginProcessor,
      FinishPaymentHandler finishPaymentHandler) {
    return new LoginOnBoardingViewModel(storeConfig, router, savedStateHandle, authFeature, metrica, authSuccessLoginProcessor, finishPaymentHandler);
  }
}
