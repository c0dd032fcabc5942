/*
 * Adapts AddCardViewModel_Factory to AddCardViewModel.Factory by forwarding create() to get(). The
 * static create wraps one adapter in InstanceFactory, so every read of that provider returns it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory_Impl implements AddCardViewModel.Factory {
  private final AddCardViewModel_Factory delegateFactory;

  AddCardViewModel_Factory_Impl(AddCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardViewModel.Factory> create(
      AddCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardViewModel_Factory_Impl(delegateFactory));
  }
}
