/*
 * The Dagger factory for the cart map entry; get() sends the held module to the static
 * provideFeature, and that helper checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that CartNavigationModule puts into the map under CartFeature.
 */
public final class CartNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CartNavigationModule module;

  public CartNavigationModule_ProvideFeatureFactory(CartNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // No instance is cached, so every call yields a separate CartDestination.
    return provideFeature(module);
  }

  public static CartNavigationModule_ProvideFeatureFactory create(CartNavigationModule module) {
    return new CartNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CartNavigationModule instance) {
    // A null from the module would throw NullPointerException; the module always returns a new
    // destination.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
