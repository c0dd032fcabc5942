/*
 * Adapts the factory to PaymentConfirm3DSViewModel.Factory. create() takes no arguments and
 * returns a new view model from the delegate's get().
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentConfirm3DSViewModel_Factory_Impl implements PaymentConfirm3DSViewModel.Factory {
  private final PaymentConfirm3DSViewModel_Factory delegateFactory;

  PaymentConfirm3DSViewModel_Factory_Impl(PaymentConfirm3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentConfirm3DSViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory wraps this single adapter, so the provider returns the same adapter on each
   * get().
   */
  public static Provider<PaymentConfirm3DSViewModel.Factory> create(PaymentConfirm3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentConfirm3DSViewModel_Factory_Impl(delegateFactory));
  }
}
