/*
 * Dagger factory for NetworkDrawableLoader: it holds providers for a Context and the coroutine
 * dispatchers and turns them into a loader on demand.
 */
package com.yandex.pay.core.network.tools;

import android.content.Context;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds NetworkDrawableLoader from the held providers; none is read until get().
 */
public final class NetworkDrawableLoader_Factory implements Factory<NetworkDrawableLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public NetworkDrawableLoader_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NetworkDrawableLoader get() {
    // Both providers are read on every get(), context first, and a new loader comes back each
    // time; nothing is cached.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static NetworkDrawableLoader_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    return new NetworkDrawableLoader_Factory(contextProvider, dispatchersProvider);
  }

  /**
   * For callers that already hold a Context and dispatchers and need no providers.
   */
  public static NetworkDrawableLoader newInstance(Context context, CoroutineDispatchers dispatchers) {
    return new NetworkDrawableLoader(context, dispatchers);
  }
}
