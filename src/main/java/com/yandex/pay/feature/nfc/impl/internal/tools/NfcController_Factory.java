/*
 * Builds NfcController for Dagger from an analytics provider, which it reads on each get() call.
 * get() constructs a new controller every time, so keeping a single controller depends on the
 * component's singleton scope.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools;

import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcController_Factory implements Factory<NfcController> {
  private final Provider<Metrica> metricaProvider;

  public NfcController_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public NfcController get() {
    return newInstance(metricaProvider.get());
  }

  public static NfcController_Factory create(Provider<Metrica> metricaProvider) {
    return new NfcController_Factory(metricaProvider);
  }

  public static NfcController newInstance(Metrica metrica) {
    return new NfcController(metrica);
  }
}
