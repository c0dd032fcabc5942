/*
 * Adapts the factory to BindCard3dsViewModel.Factory. Its create() takes no arguments and returns
 * a new view model from the delegate's get() on each call.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindCard3dsViewModel_Factory_Impl implements BindCard3dsViewModel.Factory {
  private final BindCard3dsViewModel_Factory delegateFactory;

  BindCard3dsViewModel_Factory_Impl(BindCard3dsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BindCard3dsViewModel create() {
    return delegateFactory.get();
  }

  // The provider returned here gives back the same adapter every time.
  public static Provider<BindCard3dsViewModel.Factory> create(BindCard3dsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BindCard3dsViewModel_Factory_Impl(delegateFactory));
  }
}
