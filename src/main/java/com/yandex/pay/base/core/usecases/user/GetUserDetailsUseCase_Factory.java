/*
 * Dagger factory for GetUserDetailsUseCase, supplying dispatchers and the UserDetailsRepository
 * whose stateFlow the use case collects.
 */
package com.yandex.pay.base.core.usecases.user;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetUserDetailsUseCase from the held providers; none is read until get().
 */
public final class GetUserDetailsUseCase_Factory implements Factory<GetUserDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  public GetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserDetailsRepository> userDetailsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
  }

  /**
   * Reads both providers on every call and returns a fresh use case; the factory holds no
   * instance.
   */
  @Override
  public GetUserDetailsUseCase get() {
    return newInstance(dispatchersProvider.get(), userDetailsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; providers go in the order get() passes their values on.
   */
  public static GetUserDetailsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserDetailsRepository> userDetailsRepositoryProvider) {
    return new GetUserDetailsUseCase_Factory(dispatchersProvider, userDetailsRepositoryProvider);
  }

  /**
   * Builds from ready values, dispatchers first as in the constructor; the distinct types make a
   * swapped call fail to compile.
   */
  public static GetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers, UserDetailsRepository userDetailsRepository) {
    return new GetUserDetailsUseCase(dispatchers, userDetailsRepository);
  }
}
