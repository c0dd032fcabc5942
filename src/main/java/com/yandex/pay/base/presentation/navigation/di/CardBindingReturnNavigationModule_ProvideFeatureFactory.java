/*
 * The Dagger factory for the card-binding-return map entry; get() calls the static provideFeature
 * with the held module, and that helper checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that CardBindingReturnNavigationModule puts into the map under CardBindingReturnFeature.
 */
public final class CardBindingReturnNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CardBindingReturnNavigationModule module;

  public CardBindingReturnNavigationModule_ProvideFeatureFactory(CardBindingReturnNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // No instance is kept, so every call yields a separate CardBindingReturnDestination.
    return provideFeature(module);
  }

  public static CardBindingReturnNavigationModule_ProvideFeatureFactory create(CardBindingReturnNavigationModule module) {
    return new CardBindingReturnNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CardBindingReturnNavigationModule instance) {
    // A null return would throw NullPointerException; the module's method always returns a new
    // destination.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
