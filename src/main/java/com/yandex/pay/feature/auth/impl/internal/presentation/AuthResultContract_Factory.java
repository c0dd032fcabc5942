/*
 * Dagger Factory for AuthResultContract. It forwards the YandexAuthSdk Provider itself, not a
 * resolved SDK, so building a contract never creates the SDK.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import com.yandex.authsdk.YandexAuthSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthResultContract_Factory implements Factory<AuthResultContract> {
  private final Provider<YandexAuthSdk> authSdkProvider;

  public AuthResultContract_Factory(Provider<YandexAuthSdk> authSdkProvider) {
    this.authSdkProvider = authSdkProvider;
  }

  @Override
  public AuthResultContract get() {
    return newInstance(authSdkProvider);
  }

  public static AuthResultContract_Factory create(Provider<YandexAuthSdk> authSdkProvider) {
    return new AuthResultContract_Factory(authSdkProvider);
  }

  // Takes a Provider to match the contract's constructor. The contract decides when to call get()
  // on it.
  public static AuthResultContract newInstance(Provider<YandexAuthSdk> authSdkProvider) {
    return new AuthResultContract(authSdkProvider);
  }
}
