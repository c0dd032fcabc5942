/*
 * Builds OneButtonPaymentConfirm3DSViweModel from six held providers. get() asks each provider
 * once, in argument order, and passes the results to newInstance. The factory is reached through
 * OneButtonPaymentConfirm3DSViweModel_Factory_Impl. Its PaymentInteractor and FinishPaymentHandler
 * are the same types that OneButtonPaymentViewModel_Factory takes.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

/**
 * Builds the one-button payment's 3DS view model, a new one on each get().
 */
public final class OneButtonPaymentConfirm3DSViweModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * The held type is itself a provider, WebViewFacadeProvider, so this field is a provider of a
   * provider. get() passes on the WebViewFacadeProvider object, not a facade.
   */
  private final Provider<WebViewFacadeProvider> webViewFacadeProviderProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<FinishPaymentHandler> finishHandlerProvider;

  public OneButtonPaymentConfirm3DSViweModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.webViewFacadeProviderProvider = webViewFacadeProviderProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.finishHandlerProvider = finishHandlerProvider;
  }

  /**
   * If one provider throws, the providers to its right are never asked and no view model is built.
   * For example, a failing routerProvider, which comes fourth, leaves metricaProvider and
   * finishHandlerProvider untouched.
   */
  public OneButtonPaymentConfirm3DSViweModel get() {
    return newInstance(storeConfigProvider.get(), paymentInteractorProvider.get(), webViewFacadeProviderProvider.get(), routerProvider.get(), metricaProvider.get(), finishHandlerProvider.get());
  }

  /**
   * Equivalent to the public constructor, taking the same six providers in the same order.
   */
  public static OneButtonPaymentConfirm3DSViweModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    return new OneButtonPaymentConfirm3DSViweModel_Factory(storeConfigProvider, paymentInteractorProvider, webViewFacadeProviderProvider, routerProvider, metricaProvider, finishHandlerProvider);
  }

  /**
   * The arguments are positional, so their order must match the view model constructor:
   * storeConfig first and finishHandler last.
   */
  public static OneButtonPaymentConfirm3DSViweModel newInstance(StoreConfig storeConfig, PaymentInteractor paymentInteractor, WebViewFacadeProvider webViewFacadeProvider, FullscreenRouter router, Metrica metrica, FinishPaymentHandler finishHandler) {
    return new OneButtonPaymentConfirm3DSViweModel(storeConfig, paymentInteractor, webViewFacadeProvider, router, metrica, finishHandler);
  }
}
