/*
 * Dagger factory for UpdateBillingIdSettingsUseCase, handing it coroutine dispatchers and a
 * UserSettingsRepository, the same type that GetSettingsStateFlowUseCase reads.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateBillingIdSettingsUseCase from the held providers; none is read until get().
 */
public final class UpdateBillingIdSettingsUseCase_Factory implements Factory<UpdateBillingIdSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Which repository instance the use case works on depends entirely on what this provider
   * returns.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UpdateBillingIdSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  /**
   * Each call reads both providers and returns a new use case; nothing is cached.
   */
  @Override
  public UpdateBillingIdSettingsUseCase get() {
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static UpdateBillingIdSettingsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new UpdateBillingIdSettingsUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  /**
   * Builds from ready values, dispatchers then repository, as the constructor takes them.
   */
  public static UpdateBillingIdSettingsUseCase newInstance(CoroutineDispatchers dispatchers, UserSettingsRepository userSettingsRepository) {
    return new UpdateBillingIdSettingsUseCase(dispatchers, userSettingsRepository);
  }
}
