/*
 * Adapts ExternalLinkViewModel_Factory to the view model's assisted Factory interface: create
 * passes its SavedStateHandle through to the delegate's get, and the static create wraps one
 * adapter in an InstanceFactory that returns that single instance.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExternalLinkViewModel_Factory_Impl implements ExternalLinkViewModel.Factory {
  private final ExternalLinkViewModel_Factory delegateFactory;

  ExternalLinkViewModel_Factory_Impl(ExternalLinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExternalLinkViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ExternalLinkViewModel.Factory> create(ExternalLinkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExternalLinkViewModel_Factory_Impl(delegateFactory));
  }
}
