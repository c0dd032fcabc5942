/*
 * Serves PaymentGraphViewModel_Factory_Impl, whose create() calls get() here. Each get() asks the
 * four providers once, in argument order, and returns a newly constructed view model.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;

import javax.inject.Provider;

/**
 * Builds PaymentGraphViewModel from its held providers; none is read until get().
 */
public final class PaymentGraphViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * RestartPaymentHandler is used without an import, so it is declared in this package. The other
   * three inputs are the router, the interactor and Metrica, the same types the payment view
   * models take.
   */
  private final Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

  private final Provider<Metrica> metricaProvider;

  public PaymentGraphViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * A failing provider stops the call before later providers are asked. For example, if
   * paymentInteractorProvider throws, restartPaymentHandlerProvider and metricaProvider are never
   * called.
   */
  public PaymentGraphViewModel get() {
    return newInstance(routerProvider.get(), paymentInteractorProvider.get(), restartPaymentHandlerProvider.get(), metricaProvider.get());
  }

  public static PaymentGraphViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<Metrica> metricaProvider) {
    return new PaymentGraphViewModel_Factory(routerProvider, paymentInteractorProvider, restartPaymentHandlerProvider, metricaProvider);
  }

  /**
   * The arguments are positional and must follow PaymentGraphViewModel's constructor order.
   */
  public static PaymentGraphViewModel newInstance(FullscreenRouter router,
      PaymentInteractor paymentInteractor,
      RestartPaymentHandler restartPaymentHandler,
      Metrica metrica) {
    return new PaymentGraphViewModel(router, paymentInteractor, restartPaymentHandler, metrica);
  }
}
