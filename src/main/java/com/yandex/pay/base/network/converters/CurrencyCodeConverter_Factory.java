/*
 * Lets Dagger obtain CurrencyCodeConverter. create makes a new factory on each call, and get
 * delegates to newInstance, which builds a fresh converter each time with no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CurrencyCodeConverter from the held providers; none is read until get().
 */
public final class CurrencyCodeConverter_Factory implements Factory<CurrencyCodeConverter> {
  public CurrencyCodeConverter_Factory() {
  }

  @Override
  public CurrencyCodeConverter get() {
    return newInstance();
  }

  public static CurrencyCodeConverter_Factory create() {
    return new CurrencyCodeConverter_Factory();
  }

  public static CurrencyCodeConverter newInstance() {
    return new CurrencyCodeConverter();
  }
}
