/*
 * Dagger factory for EnvironmentConverter, which has no dependencies. get() and newInstance()
 * return a new converter on every call, and create() returns a new factory.
 */
package com.yandex.pay.data.config;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EnvironmentConverter from the held providers; none is read until get().
 */
public final class EnvironmentConverter_Factory implements Factory<EnvironmentConverter> {
  public EnvironmentConverter_Factory() {
  }

  @Override
  public EnvironmentConverter get() {
    return newInstance();
  }

  public static EnvironmentConverter_Factory create() {
    return new EnvironmentConverter_Factory();
  }

  public static EnvironmentConverter newInstance() {
    return new EnvironmentConverter();
  }
}
