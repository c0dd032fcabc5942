/*
 * Exposes the 3DS view model factory through its argument-free Factory interface: create() just
 * runs the delegate's get(), so each call makes a new view model with freshly provided
 * dependencies.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AddCardConfirm3DSViewModel_Factory_Impl implements AddCardConfirm3DSViewModel.Factory {
  private final AddCardConfirm3DSViewModel_Factory delegateFactory;

  AddCardConfirm3DSViewModel_Factory_Impl(AddCardConfirm3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardConfirm3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardConfirm3DSViewModel.Factory> create(
      AddCardConfirm3DSViewModel_Factory delegateFactory) {
    // The returned Provider always gives back this one wrapper object.
    return InstanceFactory.create(new AddCardConfirm3DSViewModel_Factory_Impl(delegateFactory));
  }
}
