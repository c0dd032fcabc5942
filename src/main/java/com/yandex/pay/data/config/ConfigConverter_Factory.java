/*
 * Dagger factory for ConfigConverter. The constructor and create() only store the
 * EnvironmentConverter provider; each get() reads it and builds a new ConfigConverter through
 * newInstance().
 */
package com.yandex.pay.data.config;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ConfigConverter from the held providers; none is read until get().
 */
public final class ConfigConverter_Factory implements Factory<ConfigConverter> {
  private final Provider<EnvironmentConverter> environmentConverterProvider;

  public ConfigConverter_Factory(Provider<EnvironmentConverter> environmentConverterProvider) {
    this.environmentConverterProvider = environmentConverterProvider;
  }

  @Override
  public ConfigConverter get() {
    return newInstance(environmentConverterProvider.get());
  }

  public static ConfigConverter_Factory create(Provider<EnvironmentConverter> environmentConverterProvider) {
    return new ConfigConverter_Factory(environmentConverterProvider);
  }

  /**
   * Builds a ConfigConverter directly from a ready converter, without going through any provider.
   */
  public static ConfigConverter newInstance(EnvironmentConverter environmentConverter) {
    return new ConfigConverter(environmentConverter);
  }
}
