/*
 * The Dagger factory for the card-list map entry: get() passes the held module to the static
 * provideFeature, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that CardListNavigationModule puts into the map under CardListFeature.
 */
public final class CardListNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CardListNavigationModule module;

  public CardListNavigationModule_ProvideFeatureFactory(CardListNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Each call goes back to the module and yields a new CardListDestination.
    return provideFeature(module);
  }

  public static CardListNavigationModule_ProvideFeatureFactory create(CardListNavigationModule module) {
    return new CardListNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CardListNavigationModule instance) {
    // NullPointerException is thrown here only if provideFeature returns null, which its non-null
    // Kotlin type rules out.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
