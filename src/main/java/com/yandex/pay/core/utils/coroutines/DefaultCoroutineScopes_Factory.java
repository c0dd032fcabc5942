/*
 * Builds DefaultCoroutineScopes from a CoroutineDispatchers provider that is read anew on each
 * get().
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultCoroutineScopes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultCoroutineScopes_Factory implements Factory<DefaultCoroutineScopes> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultCoroutineScopes_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultCoroutineScopes get() {
    // Each call gives scopes with their own SupervisorJobs, so cancelling one instance's scopes
    // leaves those of another running.
    return newInstance(dispatchersProvider.get());
  }

  // Unlike the dispatchers factory, this one holds a provider, so each create() returns a new
  // factory object.
  public static DefaultCoroutineScopes_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultCoroutineScopes_Factory(dispatchersProvider);
  }

  public static DefaultCoroutineScopes newInstance(CoroutineDispatchers dispatchers) {
    return new DefaultCoroutineScopes(dispatchers);
  }
}
