/*
 * The Dagger factory for the cashback map entry: get() calls the static provideFeature with the
 * held module, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that CashbackNavigationModule puts into the map under CashbackFeature.
 */
public final class CashbackNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CashbackNavigationModule module;

  public CashbackNavigationModule_ProvideFeatureFactory(CashbackNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Each call goes back to the module, so each call yields a new CashbackDestination.
    return provideFeature(module);
  }

  public static CashbackNavigationModule_ProvideFeatureFactory create(CashbackNavigationModule module) {
    return new CashbackNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CashbackNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result; the module's method
    // returns a new destination every time.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
