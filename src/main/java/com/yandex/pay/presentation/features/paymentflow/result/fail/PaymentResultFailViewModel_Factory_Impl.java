/*
 * Adapts PaymentResultFailViewModel_Factory to the view model's nested Factory interface: create()
 * calls the delegate's get(). The static create wraps a single adapter in Dagger's
 * InstanceFactory, so injection sites receive a Provider that returns that same adapter every
 * time.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentResultFailViewModel_Factory_Impl implements PaymentResultFailViewModel.Factory {
  private final PaymentResultFailViewModel_Factory delegateFactory;

  PaymentResultFailViewModel_Factory_Impl(PaymentResultFailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentResultFailViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentResultFailViewModel.Factory> create(
      PaymentResultFailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentResultFailViewModel_Factory_Impl(delegateFactory));
  }
}
