/*
 * Dagger factory that supplies the FeaturesGraph from ExternalLinkNavigationModule.provideFeature.
 * Both get and the static provideFeature call the module method, and create wraps a module
 * instance in a factory.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that ExternalLinkNavigationModule puts into the map under ExternalLinkFeature.
 */
public final class ExternalLinkNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ExternalLinkNavigationModule module;

  public ExternalLinkNavigationModule_ProvideFeatureFactory(ExternalLinkNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module method builds a new destination on each call, so each get yields a fresh
    // instance.
    return provideFeature(module);
  }

  public static ExternalLinkNavigationModule_ProvideFeatureFactory create(ExternalLinkNavigationModule module) {
    return new ExternalLinkNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ExternalLinkNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
