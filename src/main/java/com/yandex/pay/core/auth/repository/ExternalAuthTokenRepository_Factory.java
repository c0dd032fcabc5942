/*
 * Dagger factory for ExternalAuthTokenRepository, which is built from a memory cache and a file
 * cache.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ExternalAuthTokenRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalAuthTokenRepository_Factory implements Factory<ExternalAuthTokenRepository> {
  private final Provider<AuthTokenMemoryCache> memoryCacheProvider;

  private final Provider<AuthTokenFileCache> fileCacheProvider;

  public ExternalAuthTokenRepository_Factory(Provider<AuthTokenMemoryCache> memoryCacheProvider,
      Provider<AuthTokenFileCache> fileCacheProvider) {
    this.memoryCacheProvider = memoryCacheProvider;
    this.fileCacheProvider = fileCacheProvider;
  }

  @Override
  public ExternalAuthTokenRepository get() {
    // Both providers are read on every get(), the memory cache first, as Java evaluates arguments
    // left to right. Each call builds a new repository from them, unless the component wraps this
    // factory in a scoped provider.
    return newInstance(memoryCacheProvider.get(), fileCacheProvider.get());
  }

  public static ExternalAuthTokenRepository_Factory create(Provider<AuthTokenMemoryCache> memoryCacheProvider,
      Provider<AuthTokenFileCache> fileCacheProvider) {
    return new ExternalAuthTokenRepository_Factory(memoryCacheProvider, fileCacheProvider);
  }

  public static ExternalAuthTokenRepository newInstance(AuthTokenMemoryCache memoryCache,
      AuthTokenFileCache fileCache) {
    return new ExternalAuthTokenRepository(memoryCache, fileCache);
  }
}
