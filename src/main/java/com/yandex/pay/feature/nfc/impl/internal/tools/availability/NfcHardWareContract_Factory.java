/*
 * Builds NfcHardWareContract for Dagger from a Context provider, resolving the context on each
 * get() and constructing a new instance each time. newInstance takes a context directly.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcHardWareContract_Factory implements Factory<NfcHardWareContract> {
  private final Provider<Context> contextProvider;

  public NfcHardWareContract_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcHardWareContract get() {
    return newInstance(contextProvider.get());
  }

  public static NfcHardWareContract_Factory create(Provider<Context> contextProvider) {
    return new NfcHardWareContract_Factory(contextProvider);
  }

  public static NfcHardWareContract newInstance(Context context) {
    return new NfcHardWareContract(context);
  }
}
