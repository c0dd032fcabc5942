/*
 * Adapts CreateBillingContactViewModel_Factory to the view model's own Factory interface:
 * create(handle) forwards to the delegate's get(handle). The static create wraps one such adapter
 * in Dagger's InstanceFactory, so that provider returns the same adapter on every read.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateBillingContactViewModel_Factory_Impl implements CreateBillingContactViewModel.Factory {
  private final CreateBillingContactViewModel_Factory delegateFactory;

  CreateBillingContactViewModel_Factory_Impl(CreateBillingContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateBillingContactViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CreateBillingContactViewModel.Factory> create(CreateBillingContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateBillingContactViewModel_Factory_Impl(delegateFactory));
  }
}
