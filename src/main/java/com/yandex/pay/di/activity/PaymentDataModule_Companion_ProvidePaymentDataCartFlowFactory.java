/*
 * Turns the graph's PaymentData into its cart-flow form for injection. Dagger builds this factory
 * through create with a provider of PaymentData. Each get reads that provider, passes the value to
 * PaymentDataModule's companion method and returns that method's result.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PaymentData.CartFlowData of PaymentDataModule.providePaymentDataCartFlow.
 */
public final class PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory implements Factory<PaymentData.CartFlowData> {
  private final Provider<PaymentData> paymentDataProvider;

  public PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory(Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PaymentData.CartFlowData get() {
    return providePaymentDataCartFlow(paymentDataProvider.get());
  }

  public static PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory create(Provider<PaymentData> paymentDataProvider) {
    return new PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory(paymentDataProvider);
  }

  public static PaymentData.CartFlowData providePaymentDataCartFlow(PaymentData paymentData) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so injected code never receives a null cart-flow value.
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.providePaymentDataCartFlow(paymentData));
  }
}
