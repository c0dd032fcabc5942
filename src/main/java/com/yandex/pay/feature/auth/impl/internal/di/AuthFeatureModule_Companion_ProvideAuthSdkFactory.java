/*
 * Dagger Factory for the companion's provideAuthSdk. It holds a Context provider, reads it on each
 * get() and returns the SDK created from it. The component's @Singleton scope, not this class,
 * limits the SDK to one per component.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import android.content.Context;

import com.yandex.authsdk.YandexAuthSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFeatureModule_Companion_ProvideAuthSdkFactory implements Factory<YandexAuthSdk> {
  private final Provider<Context> contextProvider;

  public AuthFeatureModule_Companion_ProvideAuthSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YandexAuthSdk get() {
    return provideAuthSdk(contextProvider.get());
  }

  public static AuthFeatureModule_Companion_ProvideAuthSdkFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeatureModule_Companion_ProvideAuthSdkFactory(contextProvider);
  }

  public static YandexAuthSdk provideAuthSdk(Context context) {
    // The call goes through Companion because the Kotlin method lives in a companion object. A
    // null result throws.
    return Preconditions.checkNotNullFromProvides(AuthFeatureModule.Companion.provideAuthSdk(context));
  }
}
