/*
 * Builds PaymentResultSuccessViewModel instances from six Providers kept in final fields. The
 * providers are stored unchanged at construction and resolved only when get() runs. Their values
 * are passed by position to newInstance, which can also be used on its own when the dependencies
 * are ready.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class PaymentResultSuccessViewModel_Factory {
  /**
   * These are kept as Providers rather than values, so each get() uses whatever the binding yields
   * at that moment.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * Performs no null checks, so a null provider surfaces only when get() dereferences it.
   */
  public PaymentResultSuccessViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
  }

  /**
   * Calls each provider's get() left to right and returns a new view model per call. A provider
   * that throws aborts creation, and the exception reaches the caller.
   */
  public PaymentResultSuccessViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), paymentInteractorProvider.get(), finishPaymentHandlerProvider.get(), metricaProvider.get(), getUserDetailsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same six providers in the same order.
   */
  public static PaymentResultSuccessViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    return new PaymentResultSuccessViewModel_Factory(storeConfigProvider, routerProvider, paymentInteractorProvider, finishPaymentHandlerProvider, metricaProvider, getUserDetailsUseCaseProvider);
  }

  /**
   * Parameters pass straight through by position. Because all six types differ, a change to the
   * view model constructor's parameter order breaks compilation here rather than silently
   * miswiring the dependencies.
   */
  public static PaymentResultSuccessViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, PaymentInteractor paymentInteractor,
      FinishPaymentHandler finishPaymentHandler, Metrica metrica,
      GetUserDetailsUseCase getUserDetailsUseCase) {
    return new PaymentResultSuccessViewModel(storeConfig, router, paymentInteractor, finishPaymentHandler, metrica, getUserDetailsUseCase);
  }
}
