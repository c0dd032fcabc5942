/*
 * Holds one ChangeSplitCardNavigationModule and asks it for the change split card graph: get()
 * delegates to the static provideFeature, which calls the module and throws a NullPointerException
 * if the result is null. Nothing is cached, so each get() yields a new ChangeSplitCardDestination.
 * create() does the same as the constructor.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that ChangeSplitCardNavigationModule puts into the map under ChangeSplitCardFeature.
 */
public final class ChangeSplitCardNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ChangeSplitCardNavigationModule module;

  public ChangeSplitCardNavigationModule_ProvideFeatureFactory(ChangeSplitCardNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return provideFeature(module);
  }

  public static ChangeSplitCardNavigationModule_ProvideFeatureFactory create(ChangeSplitCardNavigationModule module) {
    return new ChangeSplitCardNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ChangeSplitCardNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
