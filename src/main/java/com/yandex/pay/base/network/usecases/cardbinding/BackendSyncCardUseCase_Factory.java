/*
 * Builds BackendSyncCardUseCase instances from six providers: dispatchers, the pay API, the user
 * card, card and bank logo converters, and the base config. The constructor just keeps the
 * providers. get() reads every one of them once and forwards the values to newInstance, which
 * calls the constructor, so each get() gives a new use case. create wraps the providers into a
 * factory, and newInstance builds the use case from ready values without going through providers.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.network.converters.BankLogosConverter;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.UserCardConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BackendSyncCardUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendSyncCardUseCase_Factory implements Factory<BackendSyncCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<UserCardConverter> userCardConverterProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<BankLogosConverter> bankLogosConverterProvider;

  private final Provider<BaseConfig> configProvider;

  // Providers are stored, not called, so building the factory does not build any dependency.
  public BackendSyncCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<UserCardConverter> userCardConverterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BankLogosConverter> bankLogosConverterProvider,
      Provider<BaseConfig> configProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.userCardConverterProvider = userCardConverterProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.bankLogosConverterProvider = bankLogosConverterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BackendSyncCardUseCase get() {
    // The three converters are passed as user card, card, then bank logos; each has its own type,
    // so a wrong order here would not compile.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), userCardConverterProvider.get(), cardConverterProvider.get(), bankLogosConverterProvider.get(), configProvider.get());
  }

  public static BackendSyncCardUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<UserCardConverter> userCardConverterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BankLogosConverter> bankLogosConverterProvider,
      Provider<BaseConfig> configProvider) {
    return new BackendSyncCardUseCase_Factory(dispatchersProvider, apiProvider, userCardConverterProvider, cardConverterProvider, bankLogosConverterProvider, configProvider);
  }

  // Use this directly when all six dependencies are at hand, for example in a test; it does
  // nothing beyond calling the constructor.
  public static BackendSyncCardUseCase newInstance(CoroutineDispatchers dispatchers, YPayApi api, UserCardConverter userCardConverter, CardConverter cardConverter, BankLogosConverter bankLogosConverter, BaseConfig config) {
    return new BackendSyncCardUseCase(dispatchers, api, userCardConverter, cardConverter, bankLogosConverter, config);
  }
}
