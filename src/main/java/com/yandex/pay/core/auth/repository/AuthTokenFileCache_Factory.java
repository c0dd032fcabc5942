/*
 * Dagger factory for AuthTokenFileCache, built around the SharedPreferences that its provider
 * supplies.
 */
package com.yandex.pay.core.auth.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthTokenFileCache.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthTokenFileCache_Factory implements Factory<AuthTokenFileCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthTokenFileCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthTokenFileCache get() {
    // The preferences provider is read on each get(), and each call creates a new cache object.
    // Whether those objects share one preferences file depends on the provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AuthTokenFileCache_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthTokenFileCache_Factory(sharedPreferencesProvider);
  }

  public static AuthTokenFileCache newInstance(SharedPreferences sharedPreferences) {
    return new AuthTokenFileCache(sharedPreferences);
  }
}
