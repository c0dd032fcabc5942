/*
 * Supplies PaymentInteractorCartFlow instances from thirteen providers: coroutine dispatchers, the
 * payment sheet and render details repositories, card, order, transaction, cashback and billing
 * contact use cases, the payment result repository, the auth facade and Metrica. The providers are
 * stored by the constructor or by create and are left untouched until get runs. Each get call then
 * asks all thirteen providers for a value once and passes the results, in the order the
 * PaymentInteractorCartFlow constructor declares them, through newInstance. Every call produces a
 * new interactor. Whether the dependencies inside two interactors are shared depends only on what
 * the providers hand back.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorCartFlow_Factory implements Factory<PaymentInteractorCartFlow> {
  /**
   * All thirteen fields are final and set only in the constructor, so after construction the
   * factory keeps no mutable state and get can be called any number of times.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider;

  private final Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  /**
   * StartTrxUseCase and CheckTrxUseCase come from separate providers, so the interactor gets one
   * object for starting a transaction and another for checking it.
   */
  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

  private final Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Only stores the providers without calling them, so building the factory costs nothing and
   * cannot fail because a dependency is unavailable at that point.
   */
  public PaymentInteractorCartFlow_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider, Provider<Metrica> metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.currentDefaultCardUseCaseProvider = currentDefaultCardUseCaseProvider;
    this.renderDetailsRepositoryProvider = renderDetailsRepositoryProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
    this.isBillingContactRequiredUseCaseProvider = isBillingContactRequiredUseCaseProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public PaymentInteractorCartFlow get() {
    // The thirteen provider calls run strictly left to right, from coroutineDispatchersProvider to
    // metricaProvider. If one of them throws, the providers after it are never asked and no
    // PaymentInteractorCartFlow is created. Nothing is cached between calls: a second get repeats
    // all thirteen lookups and builds a second interactor.
    return newInstance(coroutineDispatchersProvider.get(), paymentSheetRepositoryProvider.get(), currentDefaultCardUseCaseProvider.get(), renderDetailsRepositoryProvider.get(), createOrderUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), getCashbackUseCaseProvider.get(), getCurrentSelectedBillingContactUseCaseProvider.get(), isBillingContactRequiredUseCaseProvider.get(), paymentResultRepositoryProvider.get(), authFacadeProvider.get(), metricaProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same thirteen providers in the same order.
   * A provider passed as null is accepted here and fails only later, when get dereferences it.
   */
  public static PaymentInteractorCartFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider, Provider<Metrica> metricaProvider) {
    return new PaymentInteractorCartFlow_Factory(coroutineDispatchersProvider, paymentSheetRepositoryProvider, currentDefaultCardUseCaseProvider, renderDetailsRepositoryProvider, createOrderUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, paymentResultRepositoryProvider, authFacadeProvider, metricaProvider);
  }

  /**
   * Builds the interactor straight from resolved dependencies without any provider. The parameter
   * order matches the PaymentInteractorCartFlow constructor one to one, and get relies on that
   * order when it forwards its values.
   */
  public static PaymentInteractorCartFlow newInstance(
      CoroutineDispatchers coroutineDispatchers, IPaymentSheetRepository paymentSheetRepository,
      GetCurrentDefaultCardUseCase currentDefaultCardUseCase,
      IRenderDetailsRepository renderDetailsRepository, CreateOrderUseCase createOrderUseCase,
      StartTrxUseCase startTrxUseCase, CheckTrxUseCase checkTrxUseCase,
      GetCashbackUseCase getCashbackUseCase,
      GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase,
      IsBillingContactRequiredUseCase isBillingContactRequiredUseCase,
      IPaymentResultRepository paymentResultRepository, IAuthFacade authFacade, Metrica metrica) {
    // Every argument is passed through unchanged; this method adds no defaults, checks or wrapping
    // of its own.
    return new PaymentInteractorCartFlow(coroutineDispatchers, paymentSheetRepository, currentDefaultCardUseCase, renderDetailsRepository, createOrderUseCase, startTrxUseCase, checkTrxUseCase, getCashbackUseCase, getCurrentSelectedBillingContactUseCase, isBillingContactRequiredUseCase, paymentResultRepository, authFacade, metrica);
  }
}
