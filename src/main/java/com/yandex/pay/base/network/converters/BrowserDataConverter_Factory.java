/*
 * Supplies Dagger with BrowserDataConverter instances. create returns a new factory each time, and
 * every get or newInstance call builds a new converter, which has no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BrowserDataConverter from the held providers; none is read until get().
 */
public final class BrowserDataConverter_Factory implements Factory<BrowserDataConverter> {
  public BrowserDataConverter_Factory() {
  }

  @Override
  public BrowserDataConverter get() {
    return newInstance();
  }

  public static BrowserDataConverter_Factory create() {
    return new BrowserDataConverter_Factory();
  }

  public static BrowserDataConverter newInstance() {
    return new BrowserDataConverter();
  }
}
