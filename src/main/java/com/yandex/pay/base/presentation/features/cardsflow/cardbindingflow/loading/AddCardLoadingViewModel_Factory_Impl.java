/*
 * Serves the view model's no-argument Factory by handing every create() to the wrapped factory's
 * get(), so each call builds a new view model. The static create() wraps one such adapter in an
 * InstanceFactory, a provider that returns that same adapter on every get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardLoadingViewModel_Factory_Impl implements AddCardLoadingViewModel.Factory {
  private final AddCardLoadingViewModel_Factory delegateFactory;

  AddCardLoadingViewModel_Factory_Impl(AddCardLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardLoadingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardLoadingViewModel.Factory> create(
      AddCardLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
