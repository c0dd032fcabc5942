/*
 * Stateless factory shared as a single instance; get() and newInstance() still build a new
 * PlusCardRepositoryImpl on each call.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlusCardRepositoryImpl_Factory implements Factory<PlusCardRepositoryImpl> {
  @Override
  public PlusCardRepositoryImpl get() {
    return newInstance();
  }

  public static PlusCardRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlusCardRepositoryImpl newInstance() {
    return new PlusCardRepositoryImpl();
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first touches this class.
  private static final class InstanceHolder {
    private static final PlusCardRepositoryImpl_Factory INSTANCE = new PlusCardRepositoryImpl_Factory();
  }
}
