/*
 * Adapts the provider-holding factory to the view model's Factory interface. Callers then ask for
 * a view model with only a SavedStateHandle, and every other dependency comes from the delegate's
 * providers.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginOnBoardingViewModel_Factory_Impl implements LoginOnBoardingViewModel.Factory {
  private final LoginOnBoardingViewModel_Factory delegateFactory;

  LoginOnBoardingViewModel_Factory_Impl(LoginOnBoardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginOnBoardingViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // InstanceFactory hands back this one adapter on every get(), while each create() on it still
  // builds a new view model.
  public static Provider<LoginOnBoardingViewModel.Factory> create(
      LoginOnBoardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginOnBoardingViewModel_Factory_Impl(delegateFactory));
  }
}
