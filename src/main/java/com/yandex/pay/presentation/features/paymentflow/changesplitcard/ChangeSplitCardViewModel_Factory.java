/*
 * Builds ChangeSplitCardViewModel from five held providers: the store configuration, the features'
 * factories holder, the bottom-sheet router, the use case for the current default card and the
 * metrics client. Construction and create() store the providers without reading them. Each get()
 * reads all five once and passes them to newInstance, which calls the view model's constructor
 * directly. Code that already holds the dependencies can call newInstance and skip the providers.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeSplitCardViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<GetCurrentDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public ChangeSplitCardViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<GetCurrentDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.routerProvider = routerProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  // Providers are read left to right in constructor order, one call each. A provider that builds
  // fresh objects therefore yields new ones for every view model.
  public ChangeSplitCardViewModel get() {
    return newInstance(storeConfigProvider.get(), featuresFactoriesHolderProvider.get(), routerProvider.get(), getDefaultCardUseCaseProvider.get(), metricaProvider.get());
  }

  public static ChangeSplitCardViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<GetCurrentDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new ChangeSplitCardViewModel_Factory(storeConfigProvider, featuresFactoriesHolderProvider, routerProvider, getDefaultCardUseCaseProvider, metricaProvider);
  }

  // Parameters follow the constructor's order one to one. The types all differ, so a change to one
  // side alone fails to compile.
  public static ChangeSplitCardViewModel newInstance(StoreConfig storeConfig,
      FeaturesFactoriesHolder featuresFactoriesHolder,
      BottomSheetRouter router,
      GetCurrentDefaultCardUseCase getDefaultCardUseCase,
      Metrica metrica) {
    return new ChangeSplitCardViewModel(storeConfig, featuresFactoriesHolder, router, getDefaultCardUseCase, metrica);
  }
}
