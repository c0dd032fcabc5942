/*
 * Supplies Dagger with GetSettingsStateFlowUseCase, wiring dispatchers and the
 * UserSettingsRepository whose stateFlow the use case returns.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetSettingsStateFlowUseCase from the held providers; none is read until get().
 */
public final class GetSettingsStateFlowUseCase_Factory implements Factory<GetSettingsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public GetSettingsStateFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  /**
   * Reads both providers per call, so each new use case wraps whatever repository the provider
   * returns; no instance is kept.
   */
  @Override
  public GetSettingsStateFlowUseCase get() {
    return newInstance(dispatchersProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with providers in the order get() passes their values
   * on.
   */
  public static GetSettingsStateFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new GetSettingsStateFlowUseCase_Factory(dispatchersProvider, userSettingsRepositoryProvider);
  }

  /**
   * Builds from ready values, dispatchers first to match the Kotlin constructor; the different
   * types make a swapped call fail to compile.
   */
  public static GetSettingsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers, UserSettingsRepository userSettingsRepository) {
    return new GetSettingsStateFlowUseCase(dispatchers, userSettingsRepository);
  }
}
