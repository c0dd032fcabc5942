/*
 * Supplies ExpiryDateValidator objects, which need nothing injected, so create() can return one
 * shared factory and get() simply constructs a new validator each time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

/**
 * Dagger factory for ExpiryDateValidator.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryDateValidator_Factory implements Factory<ExpiryDateValidator> {
  @Override
  public ExpiryDateValidator get() {
    return newInstance();
  }

  public static ExpiryDateValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateValidator newInstance() {
    return new ExpiryDateValidator();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first loads the holder class.
     */
    private static final ExpiryDateValidator_Factory INSTANCE = new ExpiryDateValidator_Factory();
  }
}
