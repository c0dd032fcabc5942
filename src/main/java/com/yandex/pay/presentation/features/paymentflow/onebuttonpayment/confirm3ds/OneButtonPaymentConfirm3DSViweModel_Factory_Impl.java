/*
 * Adapts the 3DS view-model factory to OneButtonPaymentConfirm3DSViweModel.Factory. create()
 * forwards to the delegate's get(), so each call yields a newly built view model.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class OneButtonPaymentConfirm3DSViweModel_Factory_Impl implements OneButtonPaymentConfirm3DSViweModel.Factory {
  private final OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory;

  OneButtonPaymentConfirm3DSViweModel_Factory_Impl(OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentConfirm3DSViweModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory keeps this single adapter and hands back that same instance from every get().
   */
  public static Provider<OneButtonPaymentConfirm3DSViweModel.Factory> create(OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory) {
    return InstanceFactory.create(new OneButtonPaymentConfirm3DSViweModel_Factory_Impl(delegateFactory));
  }
}
