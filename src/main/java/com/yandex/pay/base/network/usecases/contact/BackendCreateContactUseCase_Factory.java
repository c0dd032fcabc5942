/*
 * Supplies BackendCreateContactUseCase instances from providers of dispatchers, the contact
 * converter and the pay API. get() reads all three once and passes them to newInstance, which
 * calls the constructor, so each call creates a new use case. create wraps the providers, and
 * newInstance builds from plain values.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.UserContactConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendCreateContactUseCase from the held providers; none is read until get().
 */
public final class BackendCreateContactUseCase_Factory implements Factory<BackendCreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserContactConverter> converterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendCreateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> converterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.converterProvider = converterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendCreateContactUseCase get() {
    // Arguments follow the constructor's order: dispatchers, converter, then API.
    return newInstance(dispatchersProvider.get(), converterProvider.get(), apiProvider.get());
  }

  public static BackendCreateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserContactConverter> converterProvider, Provider<YPayApi> apiProvider) {
    return new BackendCreateContactUseCase_Factory(dispatchersProvider, converterProvider, apiProvider);
  }

  /**
   * Adds nothing beyond the constructor call, so tests can pass values directly.
   */
  public static BackendCreateContactUseCase newInstance(CoroutineDispatchers dispatchers, UserContactConverter converter, YPayApi api) {
    return new BackendCreateContactUseCase(dispatchers, converter, api);
  }
}
