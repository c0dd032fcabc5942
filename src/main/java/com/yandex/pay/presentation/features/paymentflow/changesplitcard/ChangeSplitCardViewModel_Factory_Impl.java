/*
 * Adapts the factory to ChangeSplitCardViewModel.Factory. Each create() takes no arguments and
 * returns a new view model from the delegate's get().
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeSplitCardViewModel_Factory_Impl implements ChangeSplitCardViewModel.Factory {
  private final ChangeSplitCardViewModel_Factory delegateFactory;

  ChangeSplitCardViewModel_Factory_Impl(ChangeSplitCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChangeSplitCardViewModel create() {
    return delegateFactory.get();
  }

  // Wraps one adapter as a provider that returns that same adapter on every get().
  public static Provider<ChangeSplitCardViewModel.Factory> create(ChangeSplitCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChangeSplitCardViewModel_Factory_Impl(delegateFactory));
  }
}
