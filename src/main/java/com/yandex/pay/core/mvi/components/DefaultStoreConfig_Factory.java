/*
 * Dagger factory that builds a DefaultStoreConfig from providers of coroutine scopes and
 * dispatchers. get resolves both providers and constructs a config, create wraps the two providers
 * in a factory, and newInstance builds from values that are already resolved.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultStoreConfig.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultStoreConfig_Factory implements Factory<DefaultStoreConfig> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultStoreConfig_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultStoreConfig get() {
    // No caching here: each call asks both providers again and returns a new instance.
    return newInstance(coroutineScopesProvider.get(), dispatchersProvider.get());
  }

  public static DefaultStoreConfig_Factory create(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultStoreConfig_Factory(coroutineScopesProvider, dispatchersProvider);
  }

  // Builds straight from resolved values, without going through the providers.
  public static DefaultStoreConfig newInstance(CoroutineScopes coroutineScopes,
      CoroutineDispatchers dispatchers) {
    return new DefaultStoreConfig(coroutineScopes, dispatchers);
  }
}
