/*
 * Adapts YPayActivityViewModel_Factory to YPayActivityViewModel.Factory, passing the caller's
 * SavedStateHandle through to get() unchanged.
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class YPayActivityViewModel_Factory_Impl implements YPayActivityViewModel.Factory {
  private final YPayActivityViewModel_Factory delegateFactory;

  YPayActivityViewModel_Factory_Impl(YPayActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YPayActivityViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<YPayActivityViewModel.Factory> create(YPayActivityViewModel_Factory delegateFactory) {
    // The returned provider hands back this one adapter on every get(), so all callers share it
    // while each create() builds a new view model.
    return InstanceFactory.create(new YPayActivityViewModel_Factory_Impl(delegateFactory));
  }
}
