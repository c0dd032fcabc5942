/*
 * Supplies NumberLengthValidator objects, which take no arguments; one shared factory object from
 * a lazily loaded holder serves all create() calls, and get() builds a new validator on every
 * call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

/**
 * Dagger factory for NumberLengthValidator.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NumberLengthValidator_Factory implements Factory<NumberLengthValidator> {
  @Override
  public NumberLengthValidator get() {
    return newInstance();
  }

  public static NumberLengthValidator_Factory create() {
    // Always the same object.
    return InstanceHolder.INSTANCE;
  }

  public static NumberLengthValidator newInstance() {
    return new NumberLengthValidator();
  }

  private static final class InstanceHolder {
    private static final NumberLengthValidator_Factory INSTANCE = new NumberLengthValidator_Factory();
  }
}
