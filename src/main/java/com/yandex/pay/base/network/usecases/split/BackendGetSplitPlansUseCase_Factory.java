/*
 * Dagger factory for BackendGetSplitPlansUseCase. get() reads four providers (dispatchers, api,
 * currency code converter and plan converter) and hands the values to newInstance, which calls the
 * constructor. Every get() builds a new use case, and the factory caches nothing.
 */
package com.yandex.pay.base.network.usecases.split;

import com.yandex.pay.base.network.converters.BnplSplitPlanConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendGetSplitPlansUseCase from the held providers; none is read until get().
 */
public final class BackendGetSplitPlansUseCase_Factory implements Factory<BackendGetSplitPlansUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  private final Provider<BnplSplitPlanConverter> converterProvider;

  public BackendGetSplitPlansUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<CurrencyCodeConverter> currencyCodeConverterProvider, Provider<BnplSplitPlanConverter> converterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public BackendGetSplitPlansUseCase get() {
    // Argument order follows the Kotlin constructor, where api comes before the two converters.
    // The two converters have different types, so swapping them would not compile, but the order
    // must still track the constructor when it changes.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), currencyCodeConverterProvider.get(), converterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the four providers in the same order and storing
   * them as given.
   */
  public static BackendGetSplitPlansUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider, Provider<CurrencyCodeConverter> currencyCodeConverterProvider, Provider<BnplSplitPlanConverter> converterProvider) {
    return new BackendGetSplitPlansUseCase_Factory(dispatchersProvider, apiProvider, currencyCodeConverterProvider, converterProvider);
  }

  public static BackendGetSplitPlansUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api, CurrencyCodeConverter currencyCodeConverter, BnplSplitPlanConverter converter) {
    return new BackendGetSplitPlansUseCase(dispatchers, api, currencyCodeConverter, converter);
  }
}
