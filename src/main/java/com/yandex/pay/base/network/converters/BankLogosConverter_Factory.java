package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BankLogosConverter from the held providers; none is read until get().
 */
public final class BankLogosConverter_Factory implements Factory<BankLogosConverter> {
  public BankLogosConverter_Factory() {
  }

  @Override
  public BankLogosConverter get() {
    return newInstance();
  }

  public static BankLogosConverter_Factory create() {
    return new BankLogosConverter_Factory();
  }

  public static BankLogosConverter newInstance() {
    return new BankLogosConverter();
  }
}
