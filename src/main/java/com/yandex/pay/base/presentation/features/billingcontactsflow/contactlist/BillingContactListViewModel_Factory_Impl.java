/*
 * Serves BillingContactListViewModel.Factory by handing each create() call to the wrapped
 * BillingContactListViewModel_Factory, whose get() builds the view model. The static create wraps
 * one such adapter in a Dagger InstanceFactory, so the graph can provide it as a Provider.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BillingContactListViewModel_Factory_Impl implements BillingContactListViewModel.Factory {
  private final BillingContactListViewModel_Factory delegateFactory;

  BillingContactListViewModel_Factory_Impl(BillingContactListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BillingContactListViewModel create() {
    // No argument is passed through, so every dependency of the list's view model comes from the
    // delegate's own providers.
    return delegateFactory.get();
  }

  public static Provider<BillingContactListViewModel.Factory> create(
      BillingContactListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BillingContactListViewModel_Factory_Impl(delegateFactory));
  }
}
