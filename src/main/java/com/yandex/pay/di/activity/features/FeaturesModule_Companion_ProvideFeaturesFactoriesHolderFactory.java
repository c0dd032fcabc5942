/*
 * Wraps the activity graph's map from feature type to FeatureFactory in a FeaturesFactoriesHolder.
 * Dagger passes create a provider of that map. Each get reads the map and hands it to
 * FeaturesModule's companion method. The result is null-checked before it is returned, and the
 * factory keeps no copy of the map.
 */
package com.yandex.pay.di.activity.features;

import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Supplies the FeaturesFactoriesHolder of FeaturesModule.provideFeaturesFactoriesHolder.
 */
public final class FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory implements Factory<FeaturesFactoriesHolder> {
  private final Provider<Map<Class<? extends Feature>, FeatureFactory>> factoriesProvider;

  public FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory(Provider<Map<Class<? extends Feature>, FeatureFactory>> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public FeaturesFactoriesHolder get() {
    return provideFeaturesFactoriesHolder(factoriesProvider.get());
  }

  public static FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory create(Provider<Map<Class<? extends Feature>, FeatureFactory>> factoriesProvider) {
    return new FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory(factoriesProvider);
  }

  public static FeaturesFactoriesHolder provideFeaturesFactoriesHolder(Map<Class<? extends Feature>, FeatureFactory> factories) {
    return Preconditions.checkNotNullFromProvides(FeaturesModule.Companion.provideFeaturesFactoriesHolder(factories));
  }
}
