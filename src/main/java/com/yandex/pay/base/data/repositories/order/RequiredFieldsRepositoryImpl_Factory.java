/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so every call
 * returns a separate RequiredFieldsRepositoryImpl with its own inherited state; create() likewise
 * returns a new factory each time.
 */
package com.yandex.pay.base.data.repositories.order;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RequiredFieldsRepositoryImpl from the held providers; none is read until get().
 */
public final class RequiredFieldsRepositoryImpl_Factory implements Factory<RequiredFieldsRepositoryImpl> {
  public RequiredFieldsRepositoryImpl_Factory() {
  }

  @Override
  public RequiredFieldsRepositoryImpl get() {
    return newInstance();
  }

  public static RequiredFieldsRepositoryImpl_Factory create() {
    return new RequiredFieldsRepositoryImpl_Factory();
  }

  public static RequiredFieldsRepositoryImpl newInstance() {
    return new RequiredFieldsRepositoryImpl();
  }
}
