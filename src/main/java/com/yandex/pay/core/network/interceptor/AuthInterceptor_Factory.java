/*
 * Creates an AuthInterceptor around the IAuthFacade that it reads the token state from. get()
 * resolves the facade and calls newInstance, which can also be called directly when a facade is
 * already at hand.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AuthInterceptor from the held providers; none is read until get().
 */
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<IAuthFacade> authFacadeProvider;

  public AuthInterceptor_Factory(Provider<IAuthFacade> authFacadeProvider) {
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each get() makes a new interceptor; the facade's own provider decides whether those
    // instances share it.
    return newInstance(authFacadeProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<IAuthFacade> authFacadeProvider) {
    return new AuthInterceptor_Factory(authFacadeProvider);
  }

  public static AuthInterceptor newInstance(IAuthFacade authFacade) {
    // newInstance only calls the constructor, so it adds no null check.
    return new AuthInterceptor(authFacade);
  }
}
