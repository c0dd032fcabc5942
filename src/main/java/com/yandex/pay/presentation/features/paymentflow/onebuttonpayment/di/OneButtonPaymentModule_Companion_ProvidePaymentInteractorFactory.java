/*
 * Supplies a PaymentInteractor by fetching the payment data and both flow interactors, then
 * handing the choice to OneButtonPaymentModule's companion function. get() requests both the
 * URL-flow and the cart-flow interactor before the choice is made, so both must be resolvable even
 * though one is dropped.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for OneButtonPaymentModule.Companion.providePaymentInteractor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  // Read on each get(), and its runtime subtype decides which interactor is returned.
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

  private final Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

  public OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.paymentInteractorUrlFlowProvider = paymentInteractorUrlFlowProvider;
    this.paymentInteractorCartFlowProvider = paymentInteractorCartFlowProvider;
  }

  // Example: when paymentDataProvider yields a CartFlowData, the result is the object from
  // paymentInteractorCartFlowProvider, and the URL-flow object fetched alongside it is discarded.
  @Override
  public PaymentInteractor get() {
    return providePaymentInteractor(paymentDataProvider.get(), paymentInteractorUrlFlowProvider.get(), paymentInteractorCartFlowProvider.get());
  }

  public static OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    return new OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory(paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider);
  }

  // Static path for ready arguments. The Kotlin result goes through
  // Preconditions.checkNotNullFromProvides, which throws NullPointerException on null. The Kotlin
  // return type is non-null, so the value normally passes straight through.
  public static PaymentInteractor providePaymentInteractor(PaymentData paymentData,
      PaymentInteractorUrlFlow paymentInteractorUrlFlow,
      PaymentInteractorCartFlow paymentInteractorCartFlow) {
    return Preconditions.checkNotNullFromProvides(OneButtonPaymentModule.Companion.providePaymentInteractor(paymentData, paymentInteractorUrlFlow, paymentInteractorCartFlow));
  }
}
