/*
 * Creates a FormIdInterceptor around the FormIdHolder that it asks for the current form id. get()
 * resolves the holder and passes it to newInstance, the static path that builds an interceptor
 * from a holder already at hand.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.session.FormIdHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FormIdInterceptor from the held providers; none is read until get().
 */
public final class FormIdInterceptor_Factory implements Factory<FormIdInterceptor> {
  private final Provider<FormIdHolder> formIdHolderProvider;

  public FormIdInterceptor_Factory(Provider<FormIdHolder> formIdHolderProvider) {
    this.formIdHolderProvider = formIdHolderProvider;
  }

  @Override
  public FormIdInterceptor get() {
    // Each get() makes a new interceptor; interceptors share a holder only if their provider
    // returns the same one.
    return newInstance(formIdHolderProvider.get());
  }

  public static FormIdInterceptor_Factory create(Provider<FormIdHolder> formIdHolderProvider) {
    return new FormIdInterceptor_Factory(formIdHolderProvider);
  }

  public static FormIdInterceptor newInstance(FormIdHolder formIdHolder) {
    // A plain constructor call with no checks.
    return new FormIdInterceptor(formIdHolder);
  }
}
