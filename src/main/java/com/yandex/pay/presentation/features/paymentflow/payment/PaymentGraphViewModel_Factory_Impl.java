/*
 * Adapts PaymentGraphViewModel_Factory to PaymentGraphViewModel.Factory. create() forwards to the
 * delegate's get(), building a new view model on each call.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentGraphViewModel_Factory_Impl implements PaymentGraphViewModel.Factory {
  private final PaymentGraphViewModel_Factory delegateFactory;

  PaymentGraphViewModel_Factory_Impl(PaymentGraphViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentGraphViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory returns this one adapter from every get().
   */
  public static Provider<PaymentGraphViewModel.Factory> create(PaymentGraphViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentGraphViewModel_Factory_Impl(delegateFactory));
  }
}
