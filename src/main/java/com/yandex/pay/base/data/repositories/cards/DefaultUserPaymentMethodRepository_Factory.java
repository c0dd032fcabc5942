/*
 * Zero-dependency factory for DefaultUserPaymentMethodRepository: get() and newInstance() call the
 * no-arg constructor, so each call yields a separate repository starting at
 * DefaultPaymentMethodRepositoryState.Initial, and state written to one is not seen by another.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DefaultUserPaymentMethodRepository from the held providers; none is read until get().
 */
public final class DefaultUserPaymentMethodRepository_Factory implements Factory<DefaultUserPaymentMethodRepository> {
  public DefaultUserPaymentMethodRepository_Factory() {
  }

  @Override
  public DefaultUserPaymentMethodRepository get() {
    return newInstance();
  }

  public static DefaultUserPaymentMethodRepository_Factory create() {
    return new DefaultUserPaymentMethodRepository_Factory();
  }

  public static DefaultUserPaymentMethodRepository newInstance() {
    return new DefaultUserPaymentMethodRepository();
  }
}
