/*
 * Dagger factory for the settings-saving use case; each get() reads the three providers and builds
 * a new use case through newInstance.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.network.converters.UserSettingsConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendUpdateUserSettingsUseCase from the held providers; none is read until get().
 */
public final class BackendUpdateUserSettingsUseCase_Factory implements Factory<BackendUpdateUserSettingsUseCase> {
  /**
   * Supplies the dispatchers for the use case's base class.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the API that stores the settings.
   */
  private final Provider<YPayApi> apiProvider;

  /**
   * Supplies the converter used in both directions, to the DTO and back.
   */
  private final Provider<UserSettingsConverter> converterProvider;

  public BackendUpdateUserSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<UserSettingsConverter> converterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public BackendUpdateUserSettingsUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get(), converterProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static BackendUpdateUserSettingsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<UserSettingsConverter> converterProvider) {
    return new BackendUpdateUserSettingsUseCase_Factory(dispatchersProvider, apiProvider, converterProvider);
  }

  /**
   * Builds the use case from ready arguments; the order, API before converter, follows this
   * constructor and is the reverse of the reading use case's order.
   */
  public static BackendUpdateUserSettingsUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api, UserSettingsConverter converter) {
    return new BackendUpdateUserSettingsUseCase(dispatchers, api, converter);
  }
}
