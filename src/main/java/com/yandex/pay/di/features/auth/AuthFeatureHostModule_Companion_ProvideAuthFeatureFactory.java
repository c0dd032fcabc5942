/*
 * Supplies AuthFeature by handing a FeaturesFactoriesHolder to AuthFeatureHostModule's companion
 * method. Dagger builds the factory through create with a provider of the holder. Each get reads
 * the holder from that provider before calling the method, and nothing is kept between calls.
 */
package com.yandex.pay.di.features.auth;

import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.feature.auth.api.AuthFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AuthFeature of AuthFeatureHostModule.provideAuthFeature.
 */
public final class AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory implements Factory<AuthFeature> {
  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  public AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory(Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider) {
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
  }

  @Override
  public AuthFeature get() {
    return provideAuthFeature(featuresFactoriesHolderProvider.get());
  }

  public static AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory create(Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider) {
    return new AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory(featuresFactoriesHolderProvider);
  }

  public static AuthFeature provideAuthFeature(FeaturesFactoriesHolder featuresFactoriesHolder) {
    // checkNotNullFromProvides throws if the module method returns null, so an absent auth feature
    // fails while it is being injected rather than later at its use.
    return Preconditions.checkNotNullFromProvides(AuthFeatureHostModule.Companion.provideAuthFeature(featuresFactoriesHolder));
  }
}
