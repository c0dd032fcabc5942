/*
 * Builds IsNfcSupportedUseCase for Dagger from providers of the coroutine dispatchers, the
 * hardware check and analytics. Nothing is resolved at construction. get() reads all three
 * providers and creates a fresh use case on each call, while newInstance serves callers that
 * already hold the values.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsNfcSupportedUseCase_Factory implements Factory<IsNfcSupportedUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NfcHardWareContract> nfcHardWareContractProvider;

  private final Provider<Metrica> metricaProvider;

  public IsNfcSupportedUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NfcHardWareContract> nfcHardWareContractProvider, Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.nfcHardWareContractProvider = nfcHardWareContractProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public IsNfcSupportedUseCase get() {
    // The providers are read in the constructor's parameter order. The dispatchers object is
    // passed whole, and the use case picks its io dispatcher itself.
    return newInstance(dispatchersProvider.get(), nfcHardWareContractProvider.get(), metricaProvider.get());
  }

  public static IsNfcSupportedUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NfcHardWareContract> nfcHardWareContractProvider, Provider<Metrica> metricaProvider) {
    return new IsNfcSupportedUseCase_Factory(dispatchersProvider, nfcHardWareContractProvider, metricaProvider);
  }

  public static IsNfcSupportedUseCase newInstance(CoroutineDispatchers dispatchers,
      NfcHardWareContract nfcHardWareContract, Metrica metrica) {
    return new IsNfcSupportedUseCase(dispatchers, nfcHardWareContract, metrica);
  }
}
