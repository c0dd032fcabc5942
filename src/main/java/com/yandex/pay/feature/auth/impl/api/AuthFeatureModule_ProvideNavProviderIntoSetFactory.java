/*
 * Dagger Factory for AuthFeatureModule.provideNavProviderIntoSet. It needs only the module
 * instance, because that method takes no arguments.
 */
package com.yandex.pay.feature.auth.impl.api;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFeatureModule_ProvideNavProviderIntoSetFactory implements Factory<FeatureNavigationProvider> {
  private final AuthFeatureModule module;

  public AuthFeatureModule_ProvideNavProviderIntoSetFactory(AuthFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigationProvider get() {
    // Each get() goes back to the module method. This class stores nothing between calls.
    return provideNavProviderIntoSet(module);
  }

  public static AuthFeatureModule_ProvideNavProviderIntoSetFactory create(AuthFeatureModule module) {
    return new AuthFeatureModule_ProvideNavProviderIntoSetFactory(module);
  }

  public static FeatureNavigationProvider provideNavProviderIntoSet(AuthFeatureModule instance) {
    // A null return from the module throws here, because the set contribution is declared
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavProviderIntoSet());
  }
}
