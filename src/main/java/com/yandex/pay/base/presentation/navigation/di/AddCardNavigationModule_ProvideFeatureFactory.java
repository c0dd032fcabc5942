/*
 * The Dagger factory for the add-card map entry: get() calls the module's provideFeature through
 * the static helper, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that AddCardNavigationModule puts into the map under AddCardFeature.
 */
public final class AddCardNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final AddCardNavigationModule module;

  public AddCardNavigationModule_ProvideFeatureFactory(AddCardNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return provideFeature(module);
  }

  public static AddCardNavigationModule_ProvideFeatureFactory create(AddCardNavigationModule module) {
    return new AddCardNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(AddCardNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result; provideFeature's
    // Kotlin return type is non-null, and it returns a new AddCardDestination.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
