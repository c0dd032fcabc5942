/*
 * Adapts ReturnVariantFeedBackViewModel_Factory to ReturnVariantFeedBackViewModel.Factory. Its
 * create() takes no caller input and hands off to the delegate's get(), so every call builds a new
 * view model.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReturnVariantFeedBackViewModel_Factory_Impl implements ReturnVariantFeedBackViewModel.Factory {
  private final ReturnVariantFeedBackViewModel_Factory delegateFactory;

  ReturnVariantFeedBackViewModel_Factory_Impl(ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantFeedBackViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The Provider returns this one adapter each time.
   */
  public static Provider<ReturnVariantFeedBackViewModel.Factory> create(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
