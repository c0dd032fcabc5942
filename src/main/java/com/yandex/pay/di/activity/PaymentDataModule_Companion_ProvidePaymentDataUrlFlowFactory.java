/*
 * Narrows the graph's PaymentData to its payment-URL form for whatever injects PaymentUrlFlowData.
 * create stores a provider of PaymentData, and that provider is read only when get runs.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PaymentData.PaymentUrlFlowData of PaymentDataModule.providePaymentDataUrlFlow.
 */
public final class PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory implements Factory<PaymentData.PaymentUrlFlowData> {
  private final Provider<PaymentData> paymentDataProvider;

  public PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PaymentData.PaymentUrlFlowData get() {
    // The factory keeps no result; each get reads the provider again and calls the module method
    // again.
    return providePaymentDataUrlFlow(paymentDataProvider.get());
  }

  public static PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory create(Provider<PaymentData> paymentDataProvider) {
    return new PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(paymentDataProvider);
  }

  public static PaymentData.PaymentUrlFlowData providePaymentDataUrlFlow(PaymentData paymentData) {
    // A null from the module method throws here instead of reaching the injected code.
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.providePaymentDataUrlFlow(paymentData));
  }
}
