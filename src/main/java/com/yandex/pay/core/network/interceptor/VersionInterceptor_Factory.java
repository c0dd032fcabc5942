/*
 * Creates a VersionInterceptor around the Context that it takes the host app's package name from.
 * get() resolves the context and calls newInstance, the static path for a context already at hand.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VersionInterceptor from the held providers; none is read until get().
 */
public final class VersionInterceptor_Factory implements Factory<VersionInterceptor> {
  private final Provider<Context> contextProvider;

  public VersionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionInterceptor get() {
    // Each get() makes a new interceptor; the context is whatever its provider returns.
    return newInstance(contextProvider.get());
  }

  public static VersionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new VersionInterceptor_Factory(contextProvider);
  }

  public static VersionInterceptor newInstance(Context context) {
    return new VersionInterceptor(context);
  }
}
