/*
 * Serves BottomSheetNavViewModel.Factory by passing each create() call to a delegate factory's
 * get(); the static create wraps one adapter in a provider for injection.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BottomSheetNavViewModel_Factory_Impl implements BottomSheetNavViewModel.Factory {
  private final BottomSheetNavViewModel_Factory delegateFactory;

  BottomSheetNavViewModel_Factory_Impl(BottomSheetNavViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetNavViewModel create() {
    // The Factory takes no arguments, so nothing is passed on to the delegate.
    return delegateFactory.get();
  }

  public static Provider<BottomSheetNavViewModel.Factory> create(
      BottomSheetNavViewModel_Factory delegateFactory) {
    // InstanceFactory gives back this same adapter from every get().
    return InstanceFactory.create(new BottomSheetNavViewModel_Factory_Impl(delegateFactory));
  }
}
