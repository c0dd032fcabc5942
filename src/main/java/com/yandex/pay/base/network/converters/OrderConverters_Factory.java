package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderConverters from the held providers; none is read until get().
 */
public final class OrderConverters_Factory implements Factory<OrderConverters> {
  public OrderConverters_Factory() {
  }

  @Override
  public OrderConverters get() {
    return newInstance();
  }

  public static OrderConverters_Factory create() {
    return new OrderConverters_Factory();
  }

  public static OrderConverters newInstance() {
    return new OrderConverters();
  }
}
