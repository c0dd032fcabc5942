/*
 * Supplies GetPaymentDetailsUseCase by delegating to
 * UseCasesModule.Companion.provideGetPaymentDetailsUseCase with the payment data, a cart-flow
 * payment-details use case and a URL-flow payment-details use case. The constructor stores the
 * three providers and resolves none of them. get() resolves them and routes the values through the
 * static provideGetPaymentDetailsUseCase, the same entry point that callers holding ready objects
 * can use.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory implements Factory<GetPaymentDetailsUseCase> {
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

  private final Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

  public UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider,
      Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.getPaymentDetailsCartFlowUseCaseProvider = getPaymentDetailsCartFlowUseCaseProvider;
    this.getPaymentDetailsUrlFlowUseCaseProvider = getPaymentDetailsUrlFlowUseCaseProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    // Both flow-specific use cases are resolved from their providers on each call, even though the
    // module method returns a single GetPaymentDetailsUseCase built from them and PaymentData.
    return provideGetPaymentDetailsUseCase(paymentDataProvider.get(), getPaymentDetailsCartFlowUseCaseProvider.get(), getPaymentDetailsUrlFlowUseCaseProvider.get());
  }

  public static UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider,
      Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider) {
    return new UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
  }

  public static GetPaymentDetailsUseCase provideGetPaymentDetailsUseCase(
      PaymentData paymentData,
      GetPaymentDetailsCartFlowUseCase getPaymentDetailsCartFlowUseCase,
      GetPaymentDetailsUrlFlowUseCase getPaymentDetailsUrlFlowUseCase) {
    // A null result from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.Companion.provideGetPaymentDetailsUseCase(paymentData, getPaymentDetailsCartFlowUseCase, getPaymentDetailsUrlFlowUseCase));
  }
}
