/*
 * Supplies GetCreditDataUseCase through Dagger's Factory interface, holding providers for the
 * coroutine dispatchers, the split merchant data repository and the payment-details use case. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * reads all three and hands them to newInstance, the one place that calls the use case's
 * constructor. A change to that constructor's parameters has to be made in the fields, in both
 * factory signatures and in the get() call.
 */
package com.yandex.pay.domain.usecases.creditpayment;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCreditDataUseCase_Factory implements Factory<GetCreditDataUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<SplitMerchantDataRepository> splitMerchantDataRepositoryProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  public GetCreditDataUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<SplitMerchantDataRepository> splitMerchantDataRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.splitMerchantDataRepositoryProvider = splitMerchantDataRepositoryProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
  }

  @Override
  public GetCreditDataUseCase get() {
    // Each call resolves every provider again and builds a new use case; whether the dependencies
    // themselves are shared depends on how their providers are bound, not on this factory.
    return newInstance(coroutineDispatchersProvider.get(), splitMerchantDataRepositoryProvider.get(), getPaymentDetailsUseCaseProvider.get());
  }

  public static GetCreditDataUseCase_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<SplitMerchantDataRepository> splitMerchantDataRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider) {
    return new GetCreditDataUseCase_Factory(coroutineDispatchersProvider, splitMerchantDataRepositoryProvider, getPaymentDetailsUseCaseProvider);
  }

  public static GetCreditDataUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      SplitMerchantDataRepository splitMerchantDataRepository,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase) {
    return new GetCreditDataUseCase(coroutineDispatchers, splitMerchantDataRepository, getPaymentDetailsUseCase);
  }
}
