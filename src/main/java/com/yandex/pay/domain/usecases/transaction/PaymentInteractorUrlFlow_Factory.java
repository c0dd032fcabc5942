/*
 * Supplies PaymentInteractorUrlFlow instances from eight providers: coroutine dispatchers, the
 * auth facade, the payment result repository and Metrica, three transaction processors (card,
 * split and SBP full payment), and the default payment method use case. The constructor and create
 * only store the providers. Each get call resolves all eight in a fixed order and hands them to
 * newInstance, which returns a new PaymentInteractorUrlFlow.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorUrlFlow_Factory implements Factory<PaymentInteractorUrlFlow> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Each of the three processor types has its own provider, so one get call resolves all of them
   * even if a given payment later uses only one.
   */
  private final Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

  private final Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

  private final Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

  private final Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

  /**
   * Stores the eight providers without calling any of them, so no processor or use case is built
   * until get is invoked.
   */
  public PaymentInteractorUrlFlow_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<CardTransactionProcessor> cardTransactionProcessorProvider,
      Provider<SplitTransactionProcessor> splitTransactionProcessorProvider,
      Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.cardTransactionProcessorProvider = cardTransactionProcessorProvider;
    this.splitTransactionProcessorProvider = splitTransactionProcessorProvider;
    this.sbpFullPaymentTransactionProcessorProvider = sbpFullPaymentTransactionProcessorProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
  }

  @Override
  public PaymentInteractorUrlFlow get() {
    // The arguments are evaluated left to right, so coroutineDispatchersProvider is asked first
    // and getDefaultPaymentMethodUseCaseProvider last. A failure in any provider stops the
    // remaining lookups and the construction. Repeated calls each do all eight lookups and return
    // a separate interactor.
    return newInstance(coroutineDispatchersProvider.get(), authFacadeProvider.get(), paymentResultRepositoryProvider.get(), metricaProvider.get(), cardTransactionProcessorProvider.get(), splitTransactionProcessorProvider.get(), sbpFullPaymentTransactionProcessorProvider.get(), getDefaultPaymentMethodUseCaseProvider.get());
  }

  /**
   * Static form of the constructor with an identical parameter order; it validates nothing, so a
   * null provider surfaces only when get calls it.
   */
  public static PaymentInteractorUrlFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<CardTransactionProcessor> cardTransactionProcessorProvider,
      Provider<SplitTransactionProcessor> splitTransactionProcessorProvider,
      Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider) {
    return new PaymentInteractorUrlFlow_Factory(coroutineDispatchersProvider, authFacadeProvider, paymentResultRepositoryProvider, metricaProvider, cardTransactionProcessorProvider, splitTransactionProcessorProvider, sbpFullPaymentTransactionProcessorProvider, getDefaultPaymentMethodUseCaseProvider);
  }

  /**
   * Lets a caller that already has the eight dependencies construct the interactor directly. Its
   * parameter order mirrors the PaymentInteractorUrlFlow constructor, which get depends on when it
   * forwards resolved values.
   */
  public static PaymentInteractorUrlFlow newInstance(
      CoroutineDispatchers coroutineDispatchers, IAuthFacade authFacade,
      IPaymentResultRepository paymentResultRepository, Metrica metrica,
      CardTransactionProcessor cardTransactionProcessor,
      SplitTransactionProcessor splitTransactionProcessor,
      SbpFullPaymentTransactionProcessor sbpFullPaymentTransactionProcessor,
      GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase) {
    return new PaymentInteractorUrlFlow(coroutineDispatchers, authFacade, paymentResultRepository, metrica, cardTransactionProcessor, splitTransactionProcessor, sbpFullPaymentTransactionProcessor, getDefaultPaymentMethodUseCase);
  }
}
