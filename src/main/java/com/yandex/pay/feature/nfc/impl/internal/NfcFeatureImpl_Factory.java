/*
 * Builds NfcFeatureImpl for Dagger from providers of its two dependencies. The providers are
 * stored and resolved only inside get(), so each get() call fetches its dependencies from them and
 * constructs a new instance. Whether those dependencies are shared depends on how the providers
 * are scoped.
 */
package com.yandex.pay.feature.nfc.impl.internal;

import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.IsNfcSupportedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcFeatureImpl_Factory implements Factory<NfcFeatureImpl> {
  private final Provider<IsNfcSupportedUseCase> isNfcSupportedUseCaseProvider;

  private final Provider<NfcController> nfcControllerProvider;

  public NfcFeatureImpl_Factory(Provider<IsNfcSupportedUseCase> isNfcSupportedUseCaseProvider,
      Provider<NfcController> nfcControllerProvider) {
    this.isNfcSupportedUseCaseProvider = isNfcSupportedUseCaseProvider;
    this.nfcControllerProvider = nfcControllerProvider;
  }

  @Override
  public NfcFeatureImpl get() {
    return newInstance(isNfcSupportedUseCaseProvider.get(), nfcControllerProvider.get());
  }

  public static NfcFeatureImpl_Factory create(
      Provider<IsNfcSupportedUseCase> isNfcSupportedUseCaseProvider,
      Provider<NfcController> nfcControllerProvider) {
    return new NfcFeatureImpl_Factory(isNfcSupportedUseCaseProvider, nfcControllerProvider);
  }

  // Constructs the instance directly from values that are already resolved, for callers that hold
  // the dependencies rather than providers.
  public static NfcFeatureImpl newInstance(IsNfcSupportedUseCase isNfcSupportedUseCase,
      NfcController nfcController) {
    return new NfcFeatureImpl(isNfcSupportedUseCase, nfcController);
  }
}
