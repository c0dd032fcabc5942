/*
 * Zero-dependency factory: every get() or newInstance() call builds a separate
 * UserSbpTokensRepositoryImpl, each beginning in UserSbpTokensRepository.State.Initial; the
 * factory keeps no instance, and create() also builds a new factory on each call.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserSbpTokensRepositoryImpl from the held providers; none is read until get().
 */
public final class UserSbpTokensRepositoryImpl_Factory implements Factory<UserSbpTokensRepositoryImpl> {
  public UserSbpTokensRepositoryImpl_Factory() {
  }

  @Override
  public UserSbpTokensRepositoryImpl get() {
    return newInstance();
  }

  public static UserSbpTokensRepositoryImpl_Factory create() {
    return new UserSbpTokensRepositoryImpl_Factory();
  }

  public static UserSbpTokensRepositoryImpl newInstance() {
    return new UserSbpTokensRepositoryImpl();
  }
}
