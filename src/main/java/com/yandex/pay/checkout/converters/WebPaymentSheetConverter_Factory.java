/*
 * Dagger factory for WebPaymentSheetConverter, which has no dependencies. Both get() and
 * newInstance() build a new converter on every call, and create() returns a new factory.
 */
package com.yandex.pay.checkout.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WebPaymentSheetConverter from the held providers; none is read until get().
 */
public final class WebPaymentSheetConverter_Factory implements Factory<WebPaymentSheetConverter> {
  public WebPaymentSheetConverter_Factory() {
  }

  @Override
  public WebPaymentSheetConverter get() {
    return newInstance();
  }

  public static WebPaymentSheetConverter_Factory create() {
    return new WebPaymentSheetConverter_Factory();
  }

  public static WebPaymentSheetConverter newInstance() {
    return new WebPaymentSheetConverter();
  }
}
