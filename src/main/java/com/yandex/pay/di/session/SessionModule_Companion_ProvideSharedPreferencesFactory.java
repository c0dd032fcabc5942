/*
 * Supplies the SharedPreferences that SessionModule chooses from the Android Context and the
 * Environment. Each get reads the context and then the environment from their providers and
 * returns the companion method's non-null result. The factory itself keeps neither value.
 */
package com.yandex.pay.di.session;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SharedPreferences of SessionModule.provideSharedPreferences.
 */
public final class SessionModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  /**
   * The Environment here is the one SessionModule derives from the session's BaseConfig.
   */
  private final Provider<Environment> payEnvironmentProvider;

  public SessionModule_Companion_ProvideSharedPreferencesFactory(Provider<Context> contextProvider, Provider<Environment> payEnvironmentProvider) {
    this.contextProvider = contextProvider;
    this.payEnvironmentProvider = payEnvironmentProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get(), payEnvironmentProvider.get());
  }

  public static SessionModule_Companion_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider, Provider<Environment> payEnvironmentProvider) {
    return new SessionModule_Companion_ProvideSharedPreferencesFactory(contextProvider, payEnvironmentProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context, Environment payEnvironment) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSharedPreferences(context, payEnvironment));
  }
}
