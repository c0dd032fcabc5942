/*
 * Adapts the delegate factory to the view model's Factory interface, so callers build the view
 * model with an argument-free create().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BottomSheetBackendFeedBackViewModel_Factory_Impl implements BottomSheetBackendFeedBackViewModel.Factory {
  private final BottomSheetBackendFeedBackViewModel_Factory delegateFactory;

  /**
   * Package-private: outside this package, instances come through the static create().
   */
  BottomSheetBackendFeedBackViewModel_Factory_Impl(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetBackendFeedBackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<BottomSheetBackendFeedBackViewModel.Factory> create(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    // InstanceFactory makes a Provider that always returns this one Impl object.
    return InstanceFactory.create(new BottomSheetBackendFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
