/*
 * Supplies UserSettingsConverter to Dagger. create builds a new factory on each call, and get and
 * newInstance each return a newly constructed converter, which needs no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserSettingsConverter from the held providers; none is read until get().
 */
public final class UserSettingsConverter_Factory implements Factory<UserSettingsConverter> {
  public UserSettingsConverter_Factory() {
  }

  @Override
  public UserSettingsConverter get() {
    return newInstance();
  }

  public static UserSettingsConverter_Factory create() {
    return new UserSettingsConverter_Factory();
  }

  public static UserSettingsConverter newInstance() {
    return new UserSettingsConverter();
  }
}
