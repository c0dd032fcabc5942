/*
 * Builds PaymentResultFailViewModel instances from ten javax.inject Providers held in final
 * fields. The constructor and the static create only store the providers and do not resolve them.
 * Each get() then asks every provider for a value at that moment and hands the ten values to
 * newInstance, which calls the view model constructor by position. newInstance can also be called
 * on its own when the dependencies are already in hand, bypassing the providers entirely.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import javax.inject.Provider;

public final class PaymentResultFailViewModel_Factory {
  /**
   * There is one Provider per view model constructor argument, and none is read until get(), so a
   * dependency is only needed when a view model is actually requested.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<PlusCardInteractor> plusCardInteractorProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later with a
   * NullPointerException when get() dereferences it.
   */
  public PaymentResultFailViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SessionId> sessionIdProvider, Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Metrica> metricaProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PlusCardInteractor> plusCardInteractorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
    this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.plusCardInteractorProvider = plusCardInteractorProvider;
  }

  /**
   * Resolves all ten providers on every call, left to right in argument order, and returns a new
   * view model each time. Whether the dependencies themselves are shared between calls depends on
   * the providers, not on this method. An exception from any provider propagates, and no view
   * model is built.
   */
  public PaymentResultFailViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), paymentInteractorProvider.get(), sessionIdProvider.get(), selectCardUseCaseProvider.get(), finishPaymentHandlerProvider.get(), metricaProvider.get(), restartPaymentHandlerProvider.get(), getPaymentMethodsUseCaseProvider.get(), plusCardInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same ten providers in the same order and
   * adds nothing beyond the allocation.
   */
  public static PaymentResultFailViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SessionId> sessionIdProvider, Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Metrica> metricaProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PlusCardInteractor> plusCardInteractorProvider) {
    return new PaymentResultFailViewModel_Factory(storeConfigProvider, routerProvider, paymentInteractorProvider, sessionIdProvider, selectCardUseCaseProvider, finishPaymentHandlerProvider, metricaProvider, restartPaymentHandlerProvider, getPaymentMethodsUseCaseProvider, plusCardInteractorProvider);
  }

  /**
   * Arguments are forwarded by position, so their order here and in get() must match the view
   * model constructor. Router comes before paymentInteractor and sessionId, unlike the splash
   * factory's order. Each parameter has a distinct type, so reordering the view model constructor
   * makes this line fail to compile rather than miswire silently.
   */
  public static PaymentResultFailViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, PaymentInteractor paymentInteractor, SessionId sessionId,
      SelectCardUseCase selectCardUseCase, FinishPaymentHandler finishPaymentHandler,
      Metrica metrica, RestartPaymentHandler restartPaymentHandler,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase, PlusCardInteractor plusCardInteractor) {
    return new PaymentResultFailViewModel(storeConfig, router, paymentInteractor, sessionId, selectCardUseCase, finishPaymentHandler, metrica, restartPaymentHandler, getPaymentMethodsUseCase, plusCardInteractor);
  }
}
