/*
 * Supplies the OkHttp client that carries no user token, built by the module from three header
 * interceptors. get() pulls a SessionIdInterceptor, a FormIdInterceptor and a VersionInterceptor
 * from their providers and passes them, with the module, to the static helper. The helper calls
 * the module and rejects a null result. The constructor and create() only store the module and
 * providers, so nothing is resolved until get() runs.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for SessionNetworkModule.provideNoAuthOkHttpClient.
 */
public final class SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory implements Factory<OkHttpClient> {
  /**
   * The module whose method builds the client; it is held as given and never replaced.
   */
  private final SessionNetworkModule module;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<FormIdInterceptor> formIdInterceptorProvider;

  private final Provider<VersionInterceptor> versionInterceptorProvider;

  public SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory(SessionNetworkModule module, Provider<SessionIdInterceptor> sessionIdInterceptorProvider, Provider<FormIdInterceptor> formIdInterceptorProvider, Provider<VersionInterceptor> versionInterceptorProvider) {
    this.module = module;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() reads all three providers and asks the module again, so this class keeps no
    // client between calls.
    return provideNoAuthOkHttpClient$core_network_release(module, sessionIdInterceptorProvider.get(), formIdInterceptorProvider.get(), versionInterceptorProvider.get());
  }

  public static SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory create(SessionNetworkModule module, Provider<SessionIdInterceptor> sessionIdInterceptorProvider, Provider<FormIdInterceptor> formIdInterceptorProvider, Provider<VersionInterceptor> versionInterceptorProvider) {
    return new SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory(module, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider);
  }

  public static OkHttpClient provideNoAuthOkHttpClient$core_network_release(SessionNetworkModule instance, SessionIdInterceptor sessionIdInterceptor, FormIdInterceptor formIdInterceptor, VersionInterceptor versionInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null client from here.
    return Preconditions.checkNotNullFromProvides(instance.provideNoAuthOkHttpClient$core_network_release(sessionIdInterceptor, formIdInterceptor, versionInterceptor));
  }
}
