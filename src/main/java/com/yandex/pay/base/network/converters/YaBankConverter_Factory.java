/*
 * Provides YaBankConverter to Dagger. create hands out the single factory stored in
 * InstanceHolder, which is made on first use. Every get or newInstance call builds a separate
 * converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

/**
 * Dagger factory for YaBankConverter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YaBankConverter_Factory implements Factory<YaBankConverter> {
  @Override
  public YaBankConverter get() {
    return newInstance();
  }

  public static YaBankConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YaBankConverter newInstance() {
    return new YaBankConverter();
  }

  private static final class InstanceHolder {
    private static final YaBankConverter_Factory INSTANCE = new YaBankConverter_Factory();
  }
}
