/*
 * Adapts UserSettingsViewModel_Factory to UserSettingsViewModel.Factory. The no-argument create()
 * returns the delegate's get(), and the static create wraps one adapter in an InstanceFactory
 * provider for the graph.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory_Impl implements UserSettingsViewModel.Factory {
  private final UserSettingsViewModel_Factory delegateFactory;

  UserSettingsViewModel_Factory_Impl(UserSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserSettingsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<UserSettingsViewModel.Factory> create(
      UserSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
