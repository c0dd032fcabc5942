/*
 * The Dagger factory for the error map entry; get() passes the held module to the static
 * provideFeature, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that ErrorNavigationModule puts into the map under ErrorFeature.
 */
public final class ErrorNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ErrorNavigationModule module;

  public ErrorNavigationModule_ProvideFeatureFactory(ErrorNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Nothing is cached, so every call yields a separate ErrorDestination.
    return provideFeature(module);
  }

  public static ErrorNavigationModule_ProvideFeatureFactory create(ErrorNavigationModule module) {
    return new ErrorNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ErrorNavigationModule instance) {
    // A null from the module's method would throw NullPointerException; its non-null Kotlin return
    // type prevents that.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
