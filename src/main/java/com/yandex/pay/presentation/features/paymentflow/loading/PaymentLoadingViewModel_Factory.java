/*
 * Builds PaymentLoadingViewModel from five held providers: store configuration, full-screen
 * router, user-details use case, payment interactor and finish handler. Construction and create()
 * only keep the providers. get() reads each once and passes the results to newInstance, which
 * calls the constructor. Because the view model starts its intents in its init block, every get()
 * both builds a view model and starts its collection of transaction states and user details.
 */
package com.yandex.pay.presentation.features.paymentflow.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class PaymentLoadingViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * Whatever PaymentInteractor this yields decides which transaction states the new view model's
   * first intent collects.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  public PaymentLoadingViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
  }

  /**
   * Reads the providers in constructor order, one call each. Whether two calls share dependencies
   * depends on the bindings behind them.
   */
  public PaymentLoadingViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getUserDetailsUseCaseProvider.get(), paymentInteractorProvider.get(), finishPaymentHandlerProvider.get());
  }

  public static PaymentLoadingViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    return new PaymentLoadingViewModel_Factory(storeConfigProvider, routerProvider, getUserDetailsUseCaseProvider, paymentInteractorProvider, finishPaymentHandlerProvider);
  }

  /**
   * Parameters mirror the constructor one to one.
   */
  public static PaymentLoadingViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, GetUserDetailsUseCase getUserDetailsUseCase,
      PaymentInteractor paymentInteractor, FinishPaymentHandler finishPaymentHandler) {
    return new PaymentLoadingViewModel(storeConfig, router, getUserDetailsUseCase, paymentInteractor, finishPaymentHandler);
  }
}
