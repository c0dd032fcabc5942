/*
 * Dagger factory that supplies the FeaturesGraph from SplitInfoNavigationModule.provideFeature.
 * Both get and the static provideFeature call the module method, and create wraps a module
 * instance in a factory.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that SplitInfoNavigationModule puts into the map under SplitInfoFeature.
 */
public final class SplitInfoNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final SplitInfoNavigationModule module;

  public SplitInfoNavigationModule_ProvideFeatureFactory(SplitInfoNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module method builds a new destination on each call, so each get yields a fresh
    // instance.
    return provideFeature(module);
  }

  public static SplitInfoNavigationModule_ProvideFeatureFactory create(SplitInfoNavigationModule module) {
    return new SplitInfoNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(SplitInfoNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
