/*
 * Adapts AuthViewModel_Factory to the AuthViewModel.Factory interface by passing the
 * SavedStateHandle given to create straight to the delegate's get.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthViewModel_Factory_Impl implements AuthViewModel.Factory {
  private final AuthViewModel_Factory delegateFactory;

  AuthViewModel_Factory_Impl(AuthViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  // Returns a provider that hands back this one adapter instance on every get.
  public static Provider<AuthViewModel.Factory> create(AuthViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AuthViewModel_Factory_Impl(delegateFactory));
  }
}
