/*
 * Dagger factory for MiddlewareBinderImpl, supplying the coroutine scopes and the set of
 * Middleware that the binder starts on bind().
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Builds MiddlewareBinderImpl from the held providers; none is read until get().
 */
public final class MiddlewareBinderImpl_Factory implements Factory<MiddlewareBinderImpl> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<Set<Middleware>> middlewaresProvider;

  public MiddlewareBinderImpl_Factory(Provider<CoroutineScopes> coroutineScopesProvider, Provider<Set<Middleware>> middlewaresProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.middlewaresProvider = middlewaresProvider;
  }

  /**
   * The set is read once here, and the binder keeps it for all its later bind() calls.
   */
  @Override
  public MiddlewareBinderImpl get() {
    return newInstance(coroutineScopesProvider.get(), middlewaresProvider.get());
  }

  public static MiddlewareBinderImpl_Factory create(Provider<CoroutineScopes> coroutineScopesProvider, Provider<Set<Middleware>> middlewaresProvider) {
    return new MiddlewareBinderImpl_Factory(coroutineScopesProvider, middlewaresProvider);
  }

  /**
   * Builds from ready values, the scopes before the set.
   */
  public static MiddlewareBinderImpl newInstance(CoroutineScopes coroutineScopes, Set<Middleware> middlewares) {
    return new MiddlewareBinderImpl(coroutineScopes, middlewares);
  }
}
