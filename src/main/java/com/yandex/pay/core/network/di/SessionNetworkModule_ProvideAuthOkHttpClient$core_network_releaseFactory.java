/*
 * Dagger factory for the authorized OkHttp client. It holds one provider per interceptor, resolves
 * all four on get, and hands them to the module method, which builds a client with AuthInterceptor
 * first. The result fills the YES entry of the client map that Network uses. Under SessionScope
 * the component keeps one client per session. Without that scope, each get would build a new
 * client with fresh interceptor instances, depending on how those are provided.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for SessionNetworkModule.provideAuthOkHttpClient.
 */
public final class SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory implements Factory<OkHttpClient> {
  /**
   * The module instance is required because the provider is a member function.
   */
  private final SessionNetworkModule module;

  /**
   * Only this factory takes AuthInterceptor; the unauthorized client's factory does not.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<FormIdInterceptor> formIdInterceptorProvider;

  private final Provider<VersionInterceptor> versionInterceptorProvider;

  public SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory(SessionNetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<SessionIdInterceptor> sessionIdInterceptorProvider, Provider<FormIdInterceptor> formIdInterceptorProvider, Provider<VersionInterceptor> versionInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are resolved in the order the module method takes them, which is also the
    // order they are added to the client.
    return provideAuthOkHttpClient$core_network_release(module, authInterceptorProvider.get(), sessionIdInterceptorProvider.get(), formIdInterceptorProvider.get(), versionInterceptorProvider.get());
  }

  public static SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory create(SessionNetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<SessionIdInterceptor> sessionIdInterceptorProvider, Provider<FormIdInterceptor> formIdInterceptorProvider, Provider<VersionInterceptor> versionInterceptorProvider) {
    return new SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory(module, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider);
  }

  /**
   * Builds a new OkHttpClient on each call; sharing comes from the session scope.
   */
  public static OkHttpClient provideAuthOkHttpClient$core_network_release(SessionNetworkModule instance, AuthInterceptor authInterceptor, SessionIdInterceptor sessionIdInterceptor, FormIdInterceptor formIdInterceptor, VersionInterceptor versionInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient$core_network_release(authInterceptor, sessionIdInterceptor, formIdInterceptor, versionInterceptor));
  }
}
