/*
 * Supplies the FeatureFactory that NfcFeatureModule builds from the NFC feature's dependencies.
 * The dependencies Provider is passed to the module as it is, not resolved here, so the module's
 * method decides when the dependencies are read. Each get() call asks the module again and checks
 * that the result is not null.
 */
package com.yandex.pay.feature.nfc.impl.api;

import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory implements Factory<FeatureFactory> {
  private final NfcFeatureModule module;

  private final Provider<NfcFeatureDependencies> dependenciesProvider;

  public NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory(NfcFeatureModule module,
      Provider<NfcFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureFactory get() {
    return provideNfcFeatureFactoryIntoMap(module, dependenciesProvider);
  }

  public static NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory create(
      NfcFeatureModule module, Provider<NfcFeatureDependencies> dependenciesProvider) {
    return new NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory(module, dependenciesProvider);
  }

  public static FeatureFactory provideNfcFeatureFactoryIntoMap(NfcFeatureModule instance,
      Provider<NfcFeatureDependencies> dependencies) {
    // A null from the module fails here with NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcFeatureFactoryIntoMap(dependencies));
  }
}
