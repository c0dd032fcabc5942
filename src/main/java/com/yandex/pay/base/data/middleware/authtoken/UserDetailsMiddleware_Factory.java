/*
 * Builds UserDetailsMiddleware instances for Dagger from four providers: the user details
 * repository, the use case that requests user details, a MetricaUidProvider and the middleware
 * event store. get resolves each provider once and passes the values to newInstance, which calls
 * the constructor. create is the static way to obtain the factory itself.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsMiddleware_Factory implements Factory<UserDetailsMiddleware> {
  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  private final Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * Although named uidProvider, this is the Dagger Provider whose get returns the
   * MetricaUidProvider instance passed on to the middleware.
   */
  private final Provider<MetricaUidProvider> uidProvider;

  private final Provider<MiddlewareEventStore> middlewareEventStoreProvider;

  public UserDetailsMiddleware_Factory(
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<MetricaUidProvider> uidProvider,
      Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.uidProvider = uidProvider;
    this.middlewareEventStoreProvider = middlewareEventStoreProvider;
  }

  @Override
  public UserDetailsMiddleware get() {
    // One get call per provider, in constructor order; any exception from a provider stops
    // construction and propagates to the caller.
    return newInstance(userDetailsRepositoryProvider.get(), getUserDetailsUseCaseProvider.get(), uidProvider.get(), middlewareEventStoreProvider.get());
  }

  public static UserDetailsMiddleware_Factory create(
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<MetricaUidProvider> uidProvider,
      Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    return new UserDetailsMiddleware_Factory(userDetailsRepositoryProvider, getUserDetailsUseCaseProvider, uidProvider, middlewareEventStoreProvider);
  }

  /**
   * Direct constructor call for callers that already hold the four dependencies, with no provider
   * involved.
   */
  public static UserDetailsMiddleware newInstance(UserDetailsRepository userDetailsRepository,
      RequestUserDetailsUseCase getUserDetailsUseCase, MetricaUidProvider uidProvider,
      MiddlewareEventStore middlewareEventStore) {
    return new UserDetailsMiddleware(userDetailsRepository, getUserDetailsUseCase, uidProvider, middlewareEventStore);
  }
}
