/*
 * Adapts PaymentViewModel_Factory to the PaymentViewModel.Factory interface: create() just calls
 * the delegate's get(), so each call yields whatever the delegate builds.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory_Impl implements PaymentViewModel.Factory {
  private final PaymentViewModel_Factory delegateFactory;

  PaymentViewModel_Factory_Impl(PaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentViewModel.Factory> create(PaymentViewModel_Factory delegateFactory) {
    // The returned provider hands back this one adapter on every get().
    return InstanceFactory.create(new PaymentViewModel_Factory_Impl(delegateFactory));
  }
}
