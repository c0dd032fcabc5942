/*
 * Adapts SplitInfoViewModel_Factory to SplitInfoViewModel's saved-state-handle factory.
 * create(handle) hands the handle straight to the delegate's get, yielding a new view model per
 * call, and the static create wraps one adapter in an InstanceFactory provider.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitInfoViewModel_Factory_Impl implements SplitInfoViewModel.Factory {
  private final SplitInfoViewModel_Factory delegateFactory;

  SplitInfoViewModel_Factory_Impl(SplitInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitInfoViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<SplitInfoViewModel.Factory> create(SplitInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitInfoViewModel_Factory_Impl(delegateFactory));
  }
}
