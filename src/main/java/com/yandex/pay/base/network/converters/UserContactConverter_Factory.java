/*
 * Provides Dagger with UserContactConverter. create returns a new factory on each call, and get or
 * newInstance constructs a fresh converter every time, with no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserContactConverter from the held providers; none is read until get().
 */
public final class UserContactConverter_Factory implements Factory<UserContactConverter> {
  public UserContactConverter_Factory() {
  }

  @Override
  public UserContactConverter get() {
    return newInstance();
  }

  public static UserContactConverter_Factory create() {
    return new UserContactConverter_Factory();
  }

  public static UserContactConverter newInstance() {
    return new UserContactConverter();
  }
}
