/*
 * Adapts OneButtonPaymentViewModel_Factory to the view model's Factory interface. create()
 * forwards to the delegate's get(), so every create() asks all providers again and builds a new
 * view model.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class OneButtonPaymentViewModel_Factory_Impl implements OneButtonPaymentViewModel.Factory {
  private final OneButtonPaymentViewModel_Factory delegateFactory;

  OneButtonPaymentViewModel_Factory_Impl(OneButtonPaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory keeps this one adapter and returns it from every get().
   */
  public static Provider<OneButtonPaymentViewModel.Factory> create(OneButtonPaymentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OneButtonPaymentViewModel_Factory_Impl(delegateFactory));
  }
}
