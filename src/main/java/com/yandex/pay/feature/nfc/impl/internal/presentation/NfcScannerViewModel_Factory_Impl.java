/*
 * Adapts NfcScannerViewModel_Factory to the NfcScannerViewModel.Factory interface. create simply
 * delegates to the wrapped factory's get, and the static create hands the adapter out as a
 * Provider that always returns this single instance.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NfcScannerViewModel_Factory_Impl implements NfcScannerViewModel.Factory {
  private final NfcScannerViewModel_Factory delegateFactory;

  NfcScannerViewModel_Factory_Impl(NfcScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NfcScannerViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NfcScannerViewModel.Factory> create(
      NfcScannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcScannerViewModel_Factory_Impl(delegateFactory));
  }
}
