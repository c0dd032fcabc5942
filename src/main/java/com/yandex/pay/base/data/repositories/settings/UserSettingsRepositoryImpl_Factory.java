/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call
 * yields a separate UserSettingsRepositoryImpl with its own inherited state; create() returns a
 * new factory each time.
 */
package com.yandex.pay.base.data.repositories.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserSettingsRepositoryImpl from the held providers; none is read until get().
 */
public final class UserSettingsRepositoryImpl_Factory implements Factory<UserSettingsRepositoryImpl> {
  public UserSettingsRepositoryImpl_Factory() {
  }

  @Override
  public UserSettingsRepositoryImpl get() {
    return newInstance();
  }

  public static UserSettingsRepositoryImpl_Factory create() {
    return new UserSettingsRepositoryImpl_Factory();
  }

  public static UserSettingsRepositoryImpl newInstance() {
    return new UserSettingsRepositoryImpl();
  }
}
