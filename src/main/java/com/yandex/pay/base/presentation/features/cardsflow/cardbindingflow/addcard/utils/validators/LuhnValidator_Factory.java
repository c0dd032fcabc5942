/*
 * Supplies LuhnValidator objects with no dependencies; create() returns a single shared factory
 * from a lazily loaded holder, and each get() constructs a fresh validator.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

/**
 * Dagger factory for LuhnValidator.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LuhnValidator_Factory implements Factory<LuhnValidator> {
  @Override
  public LuhnValidator get() {
    return newInstance();
  }

  public static LuhnValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LuhnValidator newInstance() {
    // Also callable directly, skipping the factory object.
    return new LuhnValidator();
  }

  private static final class InstanceHolder {
    private static final LuhnValidator_Factory INSTANCE = new LuhnValidator_Factory();
  }
}
