/*
 * This class implements Dagger's Factory interface, which extends Provider, so it can stand
 * wherever a Provider<FinishPaymentHandler> is expected. The view-model factories here take such a
 * provider. None of those view-model factories implements that interface. Each get() asks its six
 * providers once, left to right, and constructs a handler through newInstance.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.InternalSdkDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.session.PaymentSessionController;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FinishPaymentHandler from its held providers; the component scopes it.
 */
public final class FinishPaymentHandler_Factory implements Factory<FinishPaymentHandler> {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPaymentResultRepository> resultRepositoryProvider;

  /**
   * The session controller and the session key reach the handler as separate objects, and get()
   * takes the key from its own provider, not from the controller.
   */
  private final Provider<PaymentSessionController> paymentSessionControllerProvider;

  /**
   * Carries the SDK's internal dependencies object into the handler as the fifth argument.
   */
  private final Provider<InternalSdkDependencies> sdkDependenciesProvider;

  private final Provider<PaymentSessionKey> paymentSessionKeyProvider;

  public FinishPaymentHandler_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider,
      Provider<PaymentSessionController> paymentSessionControllerProvider,
      Provider<InternalSdkDependencies> sdkDependenciesProvider,
      Provider<PaymentSessionKey> paymentSessionKeyProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.paymentSessionControllerProvider = paymentSessionControllerProvider;
    this.sdkDependenciesProvider = sdkDependenciesProvider;
    this.paymentSessionKeyProvider = paymentSessionKeyProvider;
  }

  /**
   * The factory itself keeps no instance, so two calls construct two handlers.
   */
  @Override
  public FinishPaymentHandler get() {
    return newInstance(routerProvider.get(), metricaProvider.get(), resultRepositoryProvider.get(), paymentSessionControllerProvider.get(), sdkDependenciesProvider.get(), paymentSessionKeyProvider.get());
  }

  /**
   * Same as the public constructor, with the six providers in the same order.
   */
  public static FinishPaymentHandler_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider,
      Provider<PaymentSessionController> paymentSessionControllerProvider,
      Provider<InternalSdkDependencies> sdkDependenciesProvider,
      Provider<PaymentSessionKey> paymentSessionKeyProvider) {
    return new FinishPaymentHandler_Factory(routerProvider, metricaProvider, resultRepositoryProvider, paymentSessionControllerProvider, sdkDependenciesProvider, paymentSessionKeyProvider);
  }

  /**
   * Constructs from ready objects. The order must match FinishPaymentHandler's constructor: router
   * first and paymentSessionKey last.
   */
  public static FinishPaymentHandler newInstance(FullscreenRouter router,
      Metrica metrica,
      IPaymentResultRepository resultRepository,
      PaymentSessionController paymentSessionController,
      InternalSdkDependencies sdkDependencies,
      PaymentSessionKey paymentSessionKey) {
    return new FinishPaymentHandler(router, metrica, resultRepository, paymentSessionController, sdkDependencies, paymentSessionKey);
  }
}
