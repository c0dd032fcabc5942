package com.yandex.pay.checkout.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WebMessageHandler from the held providers; none is read until get().
 */
public final class WebMessageHandler_Factory implements Factory<WebMessageHandler> {
  public WebMessageHandler_Factory() {
  }

  @Override
  public WebMessageHandler get() {
    return newInstance();
  }

  public static WebMessageHandler_Factory create() {
    return new WebMessageHandler_Factory();
  }

  public static WebMessageHandler newInstance() {
    return new WebMessageHandler();
  }
}
