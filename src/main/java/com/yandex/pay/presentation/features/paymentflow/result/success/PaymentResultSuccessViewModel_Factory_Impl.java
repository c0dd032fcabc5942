/*
 * Adapts PaymentResultSuccessViewModel_Factory to the view model's nested Factory interface, with
 * create() delegating to get(). The static create puts one adapter into Dagger's InstanceFactory,
 * whose Provider returns that same adapter on every call.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentResultSuccessViewModel_Factory_Impl implements PaymentResultSuccessViewModel.Factory {
  private final PaymentResultSuccessViewModel_Factory delegateFactory;

  PaymentResultSuccessViewModel_Factory_Impl(PaymentResultSuccessViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentResultSuccessViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PaymentResultSuccessViewModel.Factory> create(
      PaymentResultSuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentResultSuccessViewModel_Factory_Impl(delegateFactory));
  }
}
