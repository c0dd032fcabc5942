/*
 * Dagger factory for FeatureRouterProvider that holds providers of the bottom-sheet and fullscreen
 * routers. get hands these providers on unresolved, so building a FeatureRouterProvider builds no
 * router.
 */
package com.yandex.pay.core.navigation.feature;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeatureRouterProvider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureRouterProvider_Factory implements Factory<FeatureRouterProvider> {
  private final Provider<BottomSheetRouter> bottomSheetRouterProvider;

  private final Provider<FullscreenRouter> fullscreenRouterProvider;

  public FeatureRouterProvider_Factory(Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<FullscreenRouter> fullscreenRouterProvider) {
    this.bottomSheetRouterProvider = bottomSheetRouterProvider;
    this.fullscreenRouterProvider = fullscreenRouterProvider;
  }

  @Override
  public FeatureRouterProvider get() {
    // The providers themselves are passed, not their values; a router is created only if get is
    // later called on one of them.
    return newInstance(bottomSheetRouterProvider, fullscreenRouterProvider);
  }

  public static FeatureRouterProvider_Factory create(Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<FullscreenRouter> fullscreenRouterProvider) {
    return new FeatureRouterProvider_Factory(bottomSheetRouterProvider, fullscreenRouterProvider);
  }

  // Takes providers, not routers, matching FeatureRouterProvider's constructor.
  public static FeatureRouterProvider newInstance(Provider<BottomSheetRouter> bottomSheetRouter,
      Provider<FullscreenRouter> fullscreenRouter) {
    return new FeatureRouterProvider(bottomSheetRouter, fullscreenRouter);
  }
}
