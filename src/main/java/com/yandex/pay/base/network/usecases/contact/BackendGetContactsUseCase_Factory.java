/*
 * Dagger factory for BackendGetContactsUseCase. get() reads the dispatchers, converter and api
 * providers and hands the three values to newInstance, which calls the constructor. Each get()
 * therefore builds a new use case, and the factory itself caches nothing.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.UserContactConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetContactsUseCase from the held providers; none is read until get().
 */
public final class BackendGetContactsUseCase_Factory implements Factory<BackendGetContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserContactConverter> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetContactsUseCase get() {
    // Argument order must match the constructor: dispatchers, converter, api. The providers decide
    // whether those objects are shared between use cases.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static BackendGetContactsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetContactsUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  public static BackendGetContactsUseCase newInstance(CoroutineDispatchers dispatchers, UserContactConverter converter, YPayApi api) {
    return new BackendGetContactsUseCase(dispatchers, converter, api);
  }
}
