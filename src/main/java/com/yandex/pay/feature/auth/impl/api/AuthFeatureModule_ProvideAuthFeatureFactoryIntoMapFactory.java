/*
 * Dagger Factory behind AuthFeatureModule.provideAuthFeatureFactoryIntoMap. It keeps the module
 * instance and the InitAuthDependencies provider, and on each get() asks the module for a new
 * FeatureFactory. The provider itself is forwarded, which matches the module method's Provider
 * parameter.
 */
package com.yandex.pay.feature.auth.impl.api;

import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory implements Factory<FeatureFactory> {
  private final AuthFeatureModule module;

  private final Provider<InitAuthDependencies> dependenciesProvider;

  public AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory(AuthFeatureModule module,
      Provider<InitAuthDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureFactory get() {
    // Passes dependenciesProvider unresolved. The dependencies are read only if the returned
    // factory later calls get() on it.
    return provideAuthFeatureFactoryIntoMap(module, dependenciesProvider);
  }

  public static AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory create(
      AuthFeatureModule module, Provider<InitAuthDependencies> dependenciesProvider) {
    return new AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory(module, dependenciesProvider);
  }

  public static FeatureFactory provideAuthFeatureFactoryIntoMap(AuthFeatureModule instance,
      Provider<InitAuthDependencies> dependencies) {
    // checkNotNullFromProvides throws if the module method returns null, because a non-@Nullable
    // @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFeatureFactoryIntoMap(dependencies));
  }
}
