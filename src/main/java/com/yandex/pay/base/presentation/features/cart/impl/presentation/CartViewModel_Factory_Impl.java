/*
 * Adapts the cart factory to CartViewModel.Factory: create() forwards to get(), so each call
 * builds a new view model. The static create() wraps one adapter in an InstanceFactory that
 * returns it on every get().
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CartViewModel_Factory_Impl implements CartViewModel.Factory {
  private final CartViewModel_Factory delegateFactory;

  CartViewModel_Factory_Impl(CartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CartViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CartViewModel.Factory> create(CartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CartViewModel_Factory_Impl(delegateFactory));
  }
}
