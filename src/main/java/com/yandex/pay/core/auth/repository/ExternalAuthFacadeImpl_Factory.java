/*
 * Dagger factory for ExternalAuthFacadeImpl, which depends only on an IAuthTokenRepository.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ExternalAuthFacadeImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalAuthFacadeImpl_Factory implements Factory<ExternalAuthFacadeImpl> {
  private final Provider<IAuthTokenRepository> authTokenRepositoryProvider;

  public ExternalAuthFacadeImpl_Factory(Provider<IAuthTokenRepository> authTokenRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
  }

  @Override
  public ExternalAuthFacadeImpl get() {
    // The repository provider is read on each get(), and each call builds a new facade around
    // whatever repository the provider returns.
    return newInstance(authTokenRepositoryProvider.get());
  }

  public static ExternalAuthFacadeImpl_Factory create(Provider<IAuthTokenRepository> authTokenRepositoryProvider) {
    return new ExternalAuthFacadeImpl_Factory(authTokenRepositoryProvider);
  }

  public static ExternalAuthFacadeImpl newInstance(IAuthTokenRepository authTokenRepository) {
    return new ExternalAuthFacadeImpl(authTokenRepository);
  }
}
