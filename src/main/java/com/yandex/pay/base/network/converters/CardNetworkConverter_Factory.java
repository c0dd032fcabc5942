/*
 * Provides CardNetworkConverter to Dagger. create always returns the single factory kept in
 * InstanceHolder, which is created on first use. get and newInstance build a new converter on
 * every call.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

/**
 * Dagger factory for CardNetworkConverter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNetworkConverter_Factory implements Factory<CardNetworkConverter> {
  @Override
  public CardNetworkConverter get() {
    return newInstance();
  }

  public static CardNetworkConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkConverter newInstance() {
    return new CardNetworkConverter();
  }

  private static final class InstanceHolder {
    private static final CardNetworkConverter_Factory INSTANCE = new CardNetworkConverter_Factory();
  }
}
