/*
 * The Dagger factory for the bottom-sheet navigation map entry: get() sends the held module to the
 * static provideFeature, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that BottomSheetNavNavigationModule puts into the map under BottomSheetNavFeature.
 */
public final class BottomSheetNavNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final BottomSheetNavNavigationModule module;

  public BottomSheetNavNavigationModule_ProvideFeatureFactory(BottomSheetNavNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Nothing is cached, so each call yields a new BottomSheetNavDestination.
    return provideFeature(module);
  }

  public static BottomSheetNavNavigationModule_ProvideFeatureFactory create(BottomSheetNavNavigationModule module) {
    return new BottomSheetNavNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(BottomSheetNavNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module's method returns null; a
    // freshly built destination goes through.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
