/*
 * Dagger factory for the IAuthTokenRepository binding declared in ExternalAuthModule. get() takes
 * an ExternalAuthTokenRepository from its provider and routes it through the module's provides
 * method, which returns it as the interface. The suffixed names must match the JVM name set on the
 * Kotlin method, or the call below would not link.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository;
import com.yandex.pay.core.auth.repository.IAuthTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the IAuthTokenRepository that ExternalAuthModule binds to ExternalAuthTokenRepository.
 */
public final class ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory implements Factory<IAuthTokenRepository> {
  private final ExternalAuthModule module;

  private final Provider<ExternalAuthTokenRepository> implProvider;

  public ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory(ExternalAuthModule module,
      Provider<ExternalAuthTokenRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IAuthTokenRepository get() {
    // The impl provider is read on each get(). The module adds nothing of its own; it only narrows
    // the type to IAuthTokenRepository.
    return providesIAuthTokenRepository$core_auth_release(module, implProvider.get());
  }

  public static ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory create(
      ExternalAuthModule module, Provider<ExternalAuthTokenRepository> implProvider) {
    return new ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory(module, implProvider);
  }

  public static IAuthTokenRepository providesIAuthTokenRepository$core_auth_release(ExternalAuthModule instance,
      ExternalAuthTokenRepository impl) {
    // checkNotNullFromProvides throws if the provides method returns null, so injection sites
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesIAuthTokenRepository$core_auth_release(impl));
  }
}
