/*
 * Implements EditContactViewModel.Factory by passing each SavedStateHandle to
 * EditContactViewModel_Factory.get. The static create wraps one such implementation in a Dagger
 * InstanceFactory, so the graph can hand it out as a Provider of the factory.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditContactViewModel_Factory_Impl implements EditContactViewModel.Factory {
  private final EditContactViewModel_Factory delegateFactory;

  EditContactViewModel_Factory_Impl(EditContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditContactViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a view model on the handle it is given, so each form screen's arguments
    // reach only its own view model.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<EditContactViewModel.Factory> create(EditContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditContactViewModel_Factory_Impl(delegateFactory));
  }
}
