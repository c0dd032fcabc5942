/*
 * Builds BottomSheetNavViewModel by taking one value from each of five providers, one per
 * constructor parameter, and passing them in that order. The static create only wraps the
 * providers. newInstance is the one place that calls the constructor, both for get() and for any
 * caller that already holds the values. BottomSheetNavViewModel_Factory_Impl sends its create() to
 * get(), so the bottom sheet's assisted factory ends up here.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Builds BottomSheetNavViewModel from the held providers; none is read until get().
 */
public final class BottomSheetNavViewModel_Factory {
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider;

  /**
   * Yields the feature graphs keyed by feature class; the view model's createGraph adds every
   * value of this map to the sheet's graph as a nested graph.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  /**
   * Yields the navigation providers whose graphs createGraph adds after the map's graphs.
   */
  private final Provider<Set<FeatureNavigationProvider>> featuresNavigationProvider;

  public BottomSheetNavViewModel_Factory(Provider<BottomSheetRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<Set<FeatureNavigationProvider>> featuresNavigationProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.destinationsProvider = destinationsProvider;
    this.featuresNavigationProvider = featuresNavigationProvider;
  }

  public BottomSheetNavViewModel get() {
    // Every provider is asked again on each call, so each call builds a new view model.
    return newInstance(routerProvider.get(), storeConfigProvider.get(), navigatorHolderProvider.get(), destinationsProvider.get(), featuresNavigationProvider.get());
  }

  public static BottomSheetNavViewModel_Factory create(Provider<BottomSheetRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<Set<FeatureNavigationProvider>> featuresNavigationProvider) {
    return new BottomSheetNavViewModel_Factory(routerProvider, storeConfigProvider, navigatorHolderProvider, destinationsProvider, featuresNavigationProvider);
  }

  public static BottomSheetNavViewModel newInstance(BottomSheetRouter router,
      StoreConfig storeConfig, NavigatorHolder<BottomSheetNavigator> navigatorHolder,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations,
      Set<FeatureNavigationProvider> featuresNavigation) {
    // The view model does not keep storeConfig; it only uses it to build its store.
    return new BottomSheetNavViewModel(router, storeConfig, navigatorHolder, destinations, featuresNavigation);
  }
}
