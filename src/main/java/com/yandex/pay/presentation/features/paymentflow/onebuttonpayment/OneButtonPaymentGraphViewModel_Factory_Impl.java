/*
 * Adapts the graph view model's delegate factory to OneButtonPaymentGraphViewModel.Factory.
 * create() forwards to the delegate's get(), so each call returns whatever that get() builds.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class OneButtonPaymentGraphViewModel_Factory_Impl implements OneButtonPaymentGraphViewModel.Factory {
  private final OneButtonPaymentGraphViewModel_Factory delegateFactory;

  OneButtonPaymentGraphViewModel_Factory_Impl(OneButtonPaymentGraphViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentGraphViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory holds this single adapter and returns that same object from every get().
   */
  public static Provider<OneButtonPaymentGraphViewModel.Factory> create(OneButtonPaymentGraphViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OneButtonPaymentGraphViewModel_Factory_Impl(delegateFactory));
  }
}
