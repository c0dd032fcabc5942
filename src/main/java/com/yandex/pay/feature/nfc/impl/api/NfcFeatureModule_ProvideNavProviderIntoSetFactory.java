/*
 * Supplies the navigation provider that NfcFeatureModule contributes, as a Dagger Factory. Both
 * get() and the static provideNavProviderIntoSet call the module's method on every call, and the
 * result must pass a non-null check before it is returned.
 */
package com.yandex.pay.feature.nfc.impl.api;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcFeatureModule_ProvideNavProviderIntoSetFactory implements Factory<FeatureNavigationProvider> {
  private final NfcFeatureModule module;

  public NfcFeatureModule_ProvideNavProviderIntoSetFactory(NfcFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigationProvider get() {
    return provideNavProviderIntoSet(module);
  }

  public static NfcFeatureModule_ProvideNavProviderIntoSetFactory create(NfcFeatureModule module) {
    return new NfcFeatureModule_ProvideNavProviderIntoSetFactory(module);
  }

  public static FeatureNavigationProvider provideNavProviderIntoSet(NfcFeatureModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.provideNavProviderIntoSet());
  }
}
