package com.yandex.pay.data.metrica;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BoltTypeHolder from the held providers; none is read until get().
 */
public final class BoltTypeHolder_Factory implements Factory<BoltTypeHolder> {
  public BoltTypeHolder_Factory() {
  }

  @Override
  public BoltTypeHolder get() {
    return newInstance();
  }

  public static BoltTypeHolder_Factory create() {
    return new BoltTypeHolder_Factory();
  }

  public static BoltTypeHolder newInstance() {
    return new BoltTypeHolder();
  }
}
