/*
 * Supplies UserSettingsMiddleware instances: get() reads the settings repository, the
 * settings-fetching use case and the middleware event store from their providers and passes them
 * to newInstance, which calls the constructor. Nothing is cached here, so each get() returns a new
 * middleware built from whatever the providers return at that moment.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserSettingsMiddleware from the held providers; none is read until get().
 */
public final class UserSettingsMiddleware_Factory implements Factory<UserSettingsMiddleware> {
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider;

  /**
   * Gives access to middlewareEventsFlow, the stream of LoadData, ClearData and ReloadData events;
   * MiddlewareEventRepository, one implementation, replays the latest event to each new collector.
   */
  private final Provider<MiddlewareEventStore> middlewareEventStoreProvider;

  public UserSettingsMiddleware_Factory(Provider<UserSettingsRepository> userSettingsRepositoryProvider, Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider, Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.getUserSettingsUseCaseProvider = getUserSettingsUseCaseProvider;
    this.middlewareEventStoreProvider = middlewareEventStoreProvider;
  }

  @Override
  public UserSettingsMiddleware get() {
    return newInstance(userSettingsRepositoryProvider.get(), getUserSettingsUseCaseProvider.get(), middlewareEventStoreProvider.get());
  }

  public static UserSettingsMiddleware_Factory create(Provider<UserSettingsRepository> userSettingsRepositoryProvider, Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider, Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    return new UserSettingsMiddleware_Factory(userSettingsRepositoryProvider, getUserSettingsUseCaseProvider, middlewareEventStoreProvider);
  }

  /**
   * Takes ready-made values, so code that already holds the three dependencies can build the
   * middleware without wrapping them in providers.
   */
  public static UserSettingsMiddleware newInstance(UserSettingsRepository userSettingsRepository, GetUserSettingsUseCase getUserSettingsUseCase, MiddlewareEventStore middlewareEventStore) {
    return new UserSettingsMiddleware(userSettingsRepository, getUserSettingsUseCase, middlewareEventStore);
  }
}
