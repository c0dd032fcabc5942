/*
 * Supplies Dagger with UpdateUserPaymentMethodSettingsUseCase; it takes the same two dependencies,
 * in the same order, as the billing-id settings factory.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateUserPaymentMethodSettingsUseCase from the held providers; none is read until get().
 */
public final class UpdateUserPaymentMethodSettingsUseCase_Factory implements Factory<UpdateUserPaymentMethodSettingsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The use case gets whatever UserSettingsRepository this provider returns when get() runs.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UpdateUserPaymentMethodSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  /**
   * Reads both providers per call and builds a new use case each time, keeping none.
   */
  @Override
  public UpdateUserPaymentMethodSettingsUseCase get() {
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking providers in the order get() uses them.
   */
  public static UpdateUserPaymentMethodSettingsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new UpdateUserPaymentMethodSettingsUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  /**
   * Builds from ready values, dispatchers then repository; the distinct types make a swapped call
   * a compile error.
   */
  public static UpdateUserPaymentMethodSettingsUseCase newInstance(CoroutineDispatchers dispatchers, UserSettingsRepository userSettingsRepository) {
    return new UpdateUserPaymentMethodSettingsUseCase(dispatchers, userSettingsRepository);
  }
}
