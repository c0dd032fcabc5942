/*
 * Supplies ExpirationDateParser objects with nothing injected; create() hands out one shared
 * factory from a lazily loaded holder, and get() builds a new parser each time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for ExpirationDateParser.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpirationDateParser_Factory implements Factory<ExpirationDateParser> {
  @Override
  public ExpirationDateParser get() {
    return newInstance();
  }

  public static ExpirationDateParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateParser newInstance() {
    return new ExpirationDateParser();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches the holder.
     */
    private static final ExpirationDateParser_Factory INSTANCE = new ExpirationDateParser_Factory();
  }
}
