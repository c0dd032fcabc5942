/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call
 * returns a separate CashbackRepositoryImpl with its own inherited state; create() returns a new
 * factory each time.
 */
package com.yandex.pay.base.data.repositories.cashback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CashbackRepositoryImpl from the held providers; none is read until get().
 */
public final class CashbackRepositoryImpl_Factory implements Factory<CashbackRepositoryImpl> {
  public CashbackRepositoryImpl_Factory() {
  }

  @Override
  public CashbackRepositoryImpl get() {
    return newInstance();
  }

  public static CashbackRepositoryImpl_Factory create() {
    return new CashbackRepositoryImpl_Factory();
  }

  public static CashbackRepositoryImpl newInstance() {
    return new CashbackRepositoryImpl();
  }
}
