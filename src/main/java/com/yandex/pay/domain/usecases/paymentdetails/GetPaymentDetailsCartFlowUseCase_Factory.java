/*
 * Builds GetPaymentDetailsCartFlowUseCase objects from nine dependencies: coroutine dispatchers;
 * the payment-sheet, required-fields, cashback, render-details and cart-info repositories; a
 * cashback request use case; merchant data; and Metrica. The constructor stores one provider per
 * dependency. get() resolves all of them and passes the values to newInstance, the only place the
 * use case constructor is called. Adding a dependency means adding it to the fields, the
 * constructor, create(), newInstance() and the get() call, in matching positional order.
 */
package com.yandex.pay.domain.usecases.paymentdetails;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentDetailsCartFlowUseCase_Factory implements Factory<GetPaymentDetailsCartFlowUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  /**
   * Held as the IRenderDetailsRepository interface rather than a concrete class, so the binding
   * behind this provider decides which implementation the use case receives.
   */
  private final Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider;

  private final Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider;

  /**
   * MerchantData is resolved on each get(), so a use case holds the merchant data its provider
   * returned at the moment it was built.
   */
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  public GetPaymentDetailsCartFlowUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.renderDetailsRepositoryProvider = renderDetailsRepositoryProvider;
    this.requestBoltCashbackUseCaseProvider = requestBoltCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public GetPaymentDetailsCartFlowUseCase get() {
    // The providers are resolved left to right in constructor order on every call. If any of them
    // throws, no use case is built and the exception propagates out of get().
    return newInstance(coroutineDispatchersProvider.get(), paymentSheetRepositoryProvider.get(), requiredFieldsRepositoryProvider.get(), cashbackRepositoryProvider.get(), renderDetailsRepositoryProvider.get(), requestBoltCashbackUseCaseProvider.get(), merchantDataProvider.get(), cartInfoRepositoryProvider.get(), metricaProvider.get());
  }

  /**
   * Only wraps the nine providers and resolves none of them, so building the factory has no effect
   * on the providers.
   */
  public static GetPaymentDetailsCartFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    return new GetPaymentDetailsCartFlowUseCase_Factory(coroutineDispatchersProvider, paymentSheetRepositoryProvider, requiredFieldsRepositoryProvider, cashbackRepositoryProvider, renderDetailsRepositoryProvider, requestBoltCashbackUseCaseProvider, merchantDataProvider, cartInfoRepositoryProvider, metricaProvider);
  }

  /**
   * Lets callers that already hold the nine objects build the use case directly, without
   * providers, by passing the arguments straight to the constructor.
   */
  public static GetPaymentDetailsCartFlowUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      IPaymentSheetRepository paymentSheetRepository,
      RequiredFieldsRepository requiredFieldsRepository, CashbackRepository cashbackRepository,
      IRenderDetailsRepository renderDetailsRepository,
      RequestBoltCashbackUseCase requestBoltCashbackUseCase, MerchantData merchantData,
      CartInfoRepository cartInfoRepository, Metrica metrica) {
    return new GetPaymentDetailsCartFlowUseCase(coroutineDispatchers, paymentSheetRepository, requiredFieldsRepository, cashbackRepository, renderDetailsRepository, requestBoltCashbackUseCase, merchantData, cartInfoRepository, metrica);
  }
}
