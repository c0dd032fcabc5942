/*
 * Serves UserCardConverter to Dagger. create returns the one factory kept in InstanceHolder, which
 * is initialised on first access. Each get or newInstance call builds a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

/**
 * Dagger factory for UserCardConverter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCardConverter_Factory implements Factory<UserCardConverter> {
  @Override
  public UserCardConverter get() {
    return newInstance();
  }

  public static UserCardConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCardConverter newInstance() {
    return new UserCardConverter();
  }

  private static final class InstanceHolder {
    private static final UserCardConverter_Factory INSTANCE = new UserCardConverter_Factory();
  }
}
