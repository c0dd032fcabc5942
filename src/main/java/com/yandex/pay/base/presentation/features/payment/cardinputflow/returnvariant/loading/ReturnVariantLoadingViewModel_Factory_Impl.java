/*
 * Adapts ReturnVariantLoadingViewModel_Factory to the view model's assisted Factory. The
 * no-argument create() returns the delegate's get(), a new view model each time, and the static
 * create wraps one adapter in an InstanceFactory provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ReturnVariantLoadingViewModel_Factory_Impl implements ReturnVariantLoadingViewModel.Factory {
  private final ReturnVariantLoadingViewModel_Factory delegateFactory;

  ReturnVariantLoadingViewModel_Factory_Impl(ReturnVariantLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantLoadingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ReturnVariantLoadingViewModel.Factory> create(
      ReturnVariantLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
