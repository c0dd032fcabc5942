/*
 * Supplies the one-button payment's graph view model with a full-screen router and a
 * PaymentInteractor. Each is read from its provider once per get() and passed through newInstance
 * to the constructor.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;

import javax.inject.Provider;

/**
 * Builds the one-button payment's graph view model, a new one on each get().
 */
public final class OneButtonPaymentGraphViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  /**
   * The interactor is whatever the graph binds to PaymentInteractor, so the view model sees only
   * the interface, never which implementation was bound.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  public OneButtonPaymentGraphViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  public OneButtonPaymentGraphViewModel get() {
    return newInstance(routerProvider.get(), paymentInteractorProvider.get());
  }

  public static OneButtonPaymentGraphViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new OneButtonPaymentGraphViewModel_Factory(routerProvider, paymentInteractorProvider);
  }

  /**
   * The router comes first, matching the constructor.
   */
  public static OneButtonPaymentGraphViewModel newInstance(FullscreenRouter router, PaymentInteractor paymentInteractor) {
    return new OneButtonPaymentGraphViewModel(router, paymentInteractor);
  }
}
