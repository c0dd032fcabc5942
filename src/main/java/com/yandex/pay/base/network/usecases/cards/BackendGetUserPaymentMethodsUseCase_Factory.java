/*
 * Supplies BackendGetUserPaymentMethodsUseCase instances from providers of dispatchers, the card
 * converter and the pay API. get() reads all three once and passes them to newInstance, which
 * calls the constructor, so no use case is reused between calls. create makes the factory from
 * providers, and newInstance builds straight from values.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetUserPaymentMethodsUseCase from the held providers; none is read until get().
 */
public final class BackendGetUserPaymentMethodsUseCase_Factory implements Factory<BackendGetUserPaymentMethodsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendGetUserPaymentMethodsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CardConverter> cardConverterProvider, Provider<YPayApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendGetUserPaymentMethodsUseCase get() {
    // A provider that throws stops the build before the constructor runs.
    return newInstance(dispatchersProvider.get(), cardConverterProvider.get(), apiProvider.get());
  }

  public static BackendGetUserPaymentMethodsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CardConverter> cardConverterProvider, Provider<YPayApi> apiProvider) {
    return new BackendGetUserPaymentMethodsUseCase_Factory(dispatchersProvider, cardConverterProvider, apiProvider);
  }

  /**
   * Arguments come in the constructor's order: dispatchers, card converter, then API. It adds
   * nothing to the constructor call.
   */
  public static BackendGetUserPaymentMethodsUseCase newInstance(CoroutineDispatchers dispatchers, CardConverter cardConverter, YPayApi api) {
    return new BackendGetUserPaymentMethodsUseCase(dispatchers, cardConverter, api);
  }
}
