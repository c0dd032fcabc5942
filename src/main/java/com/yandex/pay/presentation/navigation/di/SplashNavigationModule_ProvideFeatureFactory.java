/*
 * Holds one SplashNavigationModule and asks it for the splash graph: get() delegates to the static
 * provideFeature, which calls the module and throws a NullPointerException if the result is null.
 * Nothing is cached, so each get() yields a new SplashDestination.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that SplashNavigationModule puts into the map under SplashFeature.
 */
public final class SplashNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final SplashNavigationModule module;

  public SplashNavigationModule_ProvideFeatureFactory(SplashNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return provideFeature(module);
  }

  public static SplashNavigationModule_ProvideFeatureFactory create(SplashNavigationModule module) {
    return new SplashNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(SplashNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
