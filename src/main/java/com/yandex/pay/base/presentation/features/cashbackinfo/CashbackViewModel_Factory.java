/*
 * Builds a CashbackViewModel from four dependencies held as providers. create only stores the
 * providers, so nothing is resolved until get runs. get then asks each provider for its value and
 * passes the values to newInstance, which calls the constructor, so each call of get builds a new
 * view model.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CashbackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public CashbackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCashbackLimitsUseCaseProvider = getCashbackLimitsUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  // Reads the providers in the constructor's order at call time, so a provider that throws fails
  // here rather than in create.
  public CashbackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getCashbackLimitsUseCaseProvider.get(), metricaProvider.get());
  }

  public static CashbackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CashbackViewModel_Factory(storeConfigProvider, routerProvider, getCashbackLimitsUseCaseProvider, metricaProvider);
  }

  // Builds the view model straight from values, which lets a caller that already holds the
  // dependencies skip the providers.
  public static CashbackViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router,
      GetCashbackLimitsUseCase getCashbackLimitsUseCase,
      Metrica metrica) {
    return new CashbackViewModel(storeConfig, router, getCashbackLimitsUseCase, metrica);
  }
}
