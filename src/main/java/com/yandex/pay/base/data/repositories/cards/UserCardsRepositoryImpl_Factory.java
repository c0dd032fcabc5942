/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call
 * returns a separate UserCardsRepositoryImpl; create() likewise makes a new factory each time
 * rather than sharing one.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserCardsRepositoryImpl from the held providers; none is read until get().
 */
public final class UserCardsRepositoryImpl_Factory implements Factory<UserCardsRepositoryImpl> {
  public UserCardsRepositoryImpl_Factory() {
  }

  @Override
  public UserCardsRepositoryImpl get() {
    return newInstance();
  }

  public static UserCardsRepositoryImpl_Factory create() {
    return new UserCardsRepositoryImpl_Factory();
  }

  public static UserCardsRepositoryImpl newInstance() {
    return new UserCardsRepositoryImpl();
  }
}
