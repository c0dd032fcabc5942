/*
 * Dagger factory that supplies the FeaturesGraph from UserSettingsNavigationModule.provideFeature.
 * Both get and the static provideFeature call the module method, and create wraps a module
 * instance in a factory.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that UserSettingsNavigationModule puts into the map under UserSettingsFeature.
 */
public final class UserSettingsNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final UserSettingsNavigationModule module;

  public UserSettingsNavigationModule_ProvideFeatureFactory(UserSettingsNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module method builds a new destination on each call, so each get yields a fresh
    // instance.
    return provideFeature(module);
  }

  public static UserSettingsNavigationModule_ProvideFeatureFactory create(UserSettingsNavigationModule module) {
    return new UserSettingsNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(UserSettingsNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
