/*
 * Dagger factory for AuthTokenMemoryCache, which takes no dependencies.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthTokenMemoryCache.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthTokenMemoryCache_Factory implements Factory<AuthTokenMemoryCache> {
  @Override
  public AuthTokenMemoryCache get() {
    return newInstance();
  }

  public static AuthTokenMemoryCache_Factory create() {
    // The factory holds no state, so create() returns one shared instance. The holder class builds
    // it lazily the first time create() is called.
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenMemoryCache newInstance() {
    return new AuthTokenMemoryCache();
  }

  private static final class InstanceHolder {
    private static final AuthTokenMemoryCache_Factory INSTANCE = new AuthTokenMemoryCache_Factory();
  }
}
