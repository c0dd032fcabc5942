/*
 * Implements the view model's @AssistedFactory interface. create() takes no arguments and returns
 * a new view model from the delegate's get() on each call.
 */
package com.yandex.pay.presentation.features.paymentflow.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentLoadingViewModel_Factory_Impl implements PaymentLoadingViewModel.Factory {
  private final PaymentLoadingViewModel_Factory delegateFactory;

  PaymentLoadingViewModel_Factory_Impl(PaymentLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentLoadingViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The provider returned here yields this same adapter every time.
   */
  public static Provider<PaymentLoadingViewModel.Factory> create(
      PaymentLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
