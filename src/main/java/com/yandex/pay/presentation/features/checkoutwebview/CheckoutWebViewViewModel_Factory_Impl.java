/*
 * Adapts CheckoutWebViewViewModel_Factory to the CheckoutWebViewViewModel.Factory interface:
 * create() returns whatever the delegate's get() builds, and the static create wraps one such
 * adapter in a provider.
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckoutWebViewViewModel_Factory_Impl implements CheckoutWebViewViewModel.Factory {
  private final CheckoutWebViewViewModel_Factory delegateFactory;

  CheckoutWebViewViewModel_Factory_Impl(CheckoutWebViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckoutWebViewViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CheckoutWebViewViewModel.Factory> create(
      CheckoutWebViewViewModel_Factory delegateFactory) {
    // InstanceFactory's provider returns this same adapter on every get, so all callers share one
    // delegate.
    return InstanceFactory.create(new CheckoutWebViewViewModel_Factory_Impl(delegateFactory));
  }
}
