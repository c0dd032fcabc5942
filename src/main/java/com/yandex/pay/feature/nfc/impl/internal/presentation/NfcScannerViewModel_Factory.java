/*
 * Creates NfcScannerViewModel from providers of its router provider, analytics and NFC controller.
 * Unlike the other factories here, it implements no Factory interface. Each get() resolves all
 * three providers at call time and builds a new view model.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation;

import com.yandex.pay.core.navigation.feature.FeatureRouterProvider;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcScannerViewModel_Factory {
  private final Provider<FeatureRouterProvider> featureRouterProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<NfcController> nfcControllerProvider;

  public NfcScannerViewModel_Factory(Provider<FeatureRouterProvider> featureRouterProvider,
      Provider<Metrica> metricaProvider, Provider<NfcController> nfcControllerProvider) {
    this.featureRouterProvider = featureRouterProvider;
    this.metricaProvider = metricaProvider;
    this.nfcControllerProvider = nfcControllerProvider;
  }

  public NfcScannerViewModel get() {
    // The providers are read in constructor order. Each call yields a new view model, and its init
    // block sends the scanner-opened event every time.
    return newInstance(featureRouterProvider.get(), metricaProvider.get(), nfcControllerProvider.get());
  }

  public static NfcScannerViewModel_Factory create(
      Provider<FeatureRouterProvider> featureRouterProvider, Provider<Metrica> metricaProvider,
      Provider<NfcController> nfcControllerProvider) {
    return new NfcScannerViewModel_Factory(featureRouterProvider, metricaProvider, nfcControllerProvider);
  }

  public static NfcScannerViewModel newInstance(FeatureRouterProvider featureRouterProvider,
      Metrica metrica, NfcController nfcController) {
    return new NfcScannerViewModel(featureRouterProvider, metrica, nfcController);
  }
}
