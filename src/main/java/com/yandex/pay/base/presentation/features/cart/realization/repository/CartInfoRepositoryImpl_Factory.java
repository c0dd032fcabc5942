/*
 * Takes no providers, since the repository's constructor has no parameters; get() and
 * newInstance() each build a fresh CartInfoRepositoryImpl, and create() just returns a new
 * factory.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CartInfoRepositoryImpl from the held providers; none is read until get().
 */
public final class CartInfoRepositoryImpl_Factory implements Factory<CartInfoRepositoryImpl> {
  public CartInfoRepositoryImpl_Factory() {
  }

  @Override
  public CartInfoRepositoryImpl get() {
    return newInstance();
  }

  public static CartInfoRepositoryImpl_Factory create() {
    return new CartInfoRepositoryImpl_Factory();
  }

  public static CartInfoRepositoryImpl newInstance() {
    return new CartInfoRepositoryImpl();
  }
}
