/*
 * Adapts CashbackViewModel_Factory to the CashbackViewModel.Factory interface: create hands each
 * call to the delegate's get, and the static create wraps one such adapter in a Dagger
 * InstanceFactory that returns that same instance.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CashbackViewModel_Factory_Impl implements CashbackViewModel.Factory {
  private final CashbackViewModel_Factory delegateFactory;

  CashbackViewModel_Factory_Impl(CashbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CashbackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CashbackViewModel.Factory> create(CashbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackViewModel_Factory_Impl(delegateFactory));
  }
}
