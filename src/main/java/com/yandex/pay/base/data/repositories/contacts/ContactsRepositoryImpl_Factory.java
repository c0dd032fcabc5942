/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call
 * builds a separate ContactsRepositoryImpl; create() also makes a new factory, and nothing here is
 * cached.
 */
package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ContactsRepositoryImpl from the held providers; none is read until get().
 */
public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  public ContactsRepositoryImpl_Factory() {
  }

  @Override
  public ContactsRepositoryImpl get() {
    return newInstance();
  }

  public static ContactsRepositoryImpl_Factory create() {
    return new ContactsRepositoryImpl_Factory();
  }

  public static ContactsRepositoryImpl newInstance() {
    return new ContactsRepositoryImpl();
  }
}
