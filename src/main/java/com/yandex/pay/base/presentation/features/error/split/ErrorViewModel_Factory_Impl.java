/*
 * Adapts an ErrorViewModel_Factory to the ErrorViewModel.Factory interface: create() returns
 * whatever the wrapped factory's get() builds.
 */
package com.yandex.pay.base.presentation.features.error.split;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ErrorViewModel_Factory_Impl implements ErrorViewModel.Factory {
  private final ErrorViewModel_Factory delegateFactory;

  ErrorViewModel_Factory_Impl(ErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ErrorViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ErrorViewModel.Factory> create(ErrorViewModel_Factory delegateFactory) {
    // Dagger's InstanceFactory hands back this same adapter on every get().
    return InstanceFactory.create(new ErrorViewModel_Factory_Impl(delegateFactory));
  }
}
