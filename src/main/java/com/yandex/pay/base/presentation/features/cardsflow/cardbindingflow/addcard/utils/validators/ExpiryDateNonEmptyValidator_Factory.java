/*
 * Supplies ExpiryDateNonEmptyValidator objects without dependencies: create() returns one shared
 * factory, held in a class that loads on first use, and get() makes a new validator on each call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

/**
 * Dagger factory for ExpiryDateNonEmptyValidator.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryDateNonEmptyValidator_Factory implements Factory<ExpiryDateNonEmptyValidator> {
  @Override
  public ExpiryDateNonEmptyValidator get() {
    // No caching here: two get() calls give two objects.
    return newInstance();
  }

  public static ExpiryDateNonEmptyValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateNonEmptyValidator newInstance() {
    return new ExpiryDateNonEmptyValidator();
  }

  private static final class InstanceHolder {
    private static final ExpiryDateNonEmptyValidator_Factory INSTANCE = new ExpiryDateNonEmptyValidator_Factory();
  }
}
