/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call
 * returns a separate UserDetailsRepositoryImpl; create() likewise builds a new factory and caches
 * nothing.
 */
package com.yandex.pay.base.data.repositories.user;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserDetailsRepositoryImpl from the held providers; none is read until get().
 */
public final class UserDetailsRepositoryImpl_Factory implements Factory<UserDetailsRepositoryImpl> {
  public UserDetailsRepositoryImpl_Factory() {
  }

  @Override
  public UserDetailsRepositoryImpl get() {
    return newInstance();
  }

  public static UserDetailsRepositoryImpl_Factory create() {
    return new UserDetailsRepositoryImpl_Factory();
  }

  public static UserDetailsRepositoryImpl newInstance() {
    return new UserDetailsRepositoryImpl();
  }
}
