/*
 * Builds ChangeSplitCardViewModelGraph from three held providers: the features' factories holder,
 * the bottom-sheet router and the metrics client. The providers are only stored at construction
 * and in create(). get() reads each of them once per call, in constructor order, and passes the
 * results to newInstance, which calls the constructor directly.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeSplitCardViewModelGraph_Factory {
  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  public ChangeSplitCardViewModelGraph_Factory(Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
  }

  // No arguments come from the caller, so every instance is built wholly from the providers.
  // Whether two calls share a router or holder depends on how those providers are bound.
  public ChangeSplitCardViewModelGraph get() {
    return newInstance(featuresFactoriesHolderProvider.get(), routerProvider.get(), metricaProvider.get());
  }

  public static ChangeSplitCardViewModelGraph_Factory create(Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    return new ChangeSplitCardViewModelGraph_Factory(featuresFactoriesHolderProvider, routerProvider, metricaProvider);
  }

  public static ChangeSplitCardViewModelGraph newInstance(FeaturesFactoriesHolder featuresFactoriesHolder,
      BottomSheetRouter router,
      Metrica metrica) {
    return new ChangeSplitCardViewModelGraph(featuresFactoriesHolder, router, metrica);
  }
}
