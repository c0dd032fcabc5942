/*
 * Dagger factory for the settings-reading use case; each get() reads the dispatchers, converter
 * and API providers and builds a new use case.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.network.converters.UserSettingsConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetUserSettingsUseCase from the held providers; none is read until get().
 */
public final class BackendGetUserSettingsUseCase_Factory implements Factory<BackendGetUserSettingsUseCase> {
  /**
   * Supplies the dispatchers for the use case's base class.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the converter that turns the settings reply into UserSettings.
   */
  private final Provider<UserSettingsConverter> converterProvider;

  /**
   * Supplies the API that fetches the settings.
   */
  private final Provider<YPayApi> apiProvider;

  public BackendGetUserSettingsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsConverter> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetUserSettingsUseCase get() {
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same providers.
   */
  public static BackendGetUserSettingsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSettingsConverter> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetUserSettingsUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  /**
   * Builds the use case from ready arguments; the order, converter before API, follows this
   * constructor and differs from the update use case's order.
   */
  public static BackendGetUserSettingsUseCase newInstance(CoroutineDispatchers dispatchers, UserSettingsConverter converter, YPayApi api) {
    return new BackendGetUserSettingsUseCase(dispatchers, converter, api);
  }
}
