/*
 * Supplies the 3DS confirmation view model with the store configuration, a PaymentInteractor, the
 * web-view facade provider, the full-screen router and the payment's finish handler. The view
 * model depends on the PaymentInteractor interface, so whichever implementation the graph binds
 * reaches it unchanged. Both get() and outside callers reach the constructor through newInstance.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

/**
 * Builds PaymentConfirm3DSViewModel from its held providers; none is read until get().
 */
public final class PaymentConfirm3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * Read once per get(). If the binding behind it is fragment-scoped, all view models built in one
   * component share one interactor.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProviderProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<FinishPaymentHandler> finishHandlerProvider;

  public PaymentConfirm3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.webViewFacadeProviderProvider = webViewFacadeProviderProvider;
    this.routerProvider = routerProvider;
    this.finishHandlerProvider = finishHandlerProvider;
  }

  /**
   * Reads all five providers in constructor order, one call each, and builds a new view model
   * every time.
   */
  public PaymentConfirm3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), paymentInteractorProvider.get(), webViewFacadeProviderProvider.get(), routerProvider.get(), finishHandlerProvider.get());
  }

  public static PaymentConfirm3DSViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    return new PaymentConfirm3DSViewModel_Factory(storeConfigProvider, paymentInteractorProvider, webViewFacadeProviderProvider, routerProvider, finishHandlerProvider);
  }

  /**
   * Parameters mirror the constructor one to one. All five types differ, so a one-sided reorder
   * fails to compile.
   */
  public static PaymentConfirm3DSViewModel newInstance(StoreConfig storeConfig,
      PaymentInteractor paymentInteractor,
      WebViewFacadeProvider webViewFacadeProvider,
      FullscreenRouter router,
      FinishPaymentHandler finishHandler) {
    return new PaymentConfirm3DSViewModel(storeConfig, paymentInteractor, webViewFacadeProvider, router, finishHandler);
  }
}
