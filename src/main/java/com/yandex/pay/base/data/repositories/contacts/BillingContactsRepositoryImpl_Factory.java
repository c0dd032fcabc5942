/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so every call
 * yields a separate BillingContactsRepositoryImpl, distinct from any ContactsRepositoryImpl;
 * create() returns a new factory rather than a shared one.
 */
package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BillingContactsRepositoryImpl from the held providers; none is read until get().
 */
public final class BillingContactsRepositoryImpl_Factory implements Factory<BillingContactsRepositoryImpl> {
  public BillingContactsRepositoryImpl_Factory() {
  }

  @Override
  public BillingContactsRepositoryImpl get() {
    return newInstance();
  }

  public static BillingContactsRepositoryImpl_Factory create() {
    return new BillingContactsRepositoryImpl_Factory();
  }

  public static BillingContactsRepositoryImpl newInstance() {
    return new BillingContactsRepositoryImpl();
  }
}
