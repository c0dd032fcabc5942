/*
 * Supplies CvvLengthValidator objects, which take no arguments; one shared factory comes from the
 * lazily loaded holder, and each get() builds a new validator.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

/**
 * Dagger factory for CvvLengthValidator.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CvvLengthValidator_Factory implements Factory<CvvLengthValidator> {
  @Override
  public CvvLengthValidator get() {
    return newInstance();
  }

  public static CvvLengthValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CvvLengthValidator newInstance() {
    return new CvvLengthValidator();
  }

  // The holder is loaded, and INSTANCE made, on the first create() call only.
  private static final class InstanceHolder {
    private static final CvvLengthValidator_Factory INSTANCE = new CvvLengthValidator_Factory();
  }
}
