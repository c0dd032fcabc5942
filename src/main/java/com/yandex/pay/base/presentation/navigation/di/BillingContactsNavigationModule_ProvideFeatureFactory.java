/*
 * The Dagger factory for the billing-contacts map entry; each get() passes the held module to the
 * static provideFeature, which checks the result for null.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that BillingContactsNavigationModule puts into the map under BillingContactsFeature.
 */
public final class BillingContactsNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final BillingContactsNavigationModule module;

  public BillingContactsNavigationModule_ProvideFeatureFactory(BillingContactsNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Each call reaches the module again, so each call yields a new BillingContactsDestination.
    return provideFeature(module);
  }

  public static BillingContactsNavigationModule_ProvideFeatureFactory create(BillingContactsNavigationModule module) {
    return new BillingContactsNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(BillingContactsNavigationModule instance) {
    // A null result would throw NullPointerException here, but the module's method builds a new
    // destination every time.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
