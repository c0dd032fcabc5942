/*
 * Supplies ExpirationDateFormatter objects, which need nothing injected; the one factory object
 * lives in a lazily loaded holder, and each get() returns a fresh formatter.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for ExpirationDateFormatter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpirationDateFormatter_Factory implements Factory<ExpirationDateFormatter> {
  @Override
  public ExpirationDateFormatter get() {
    return newInstance();
  }

  public static ExpirationDateFormatter_Factory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateFormatter newInstance() {
    return new ExpirationDateFormatter();
  }

  private static final class InstanceHolder {
    private static final ExpirationDateFormatter_Factory INSTANCE = new ExpirationDateFormatter_Factory();
  }
}
