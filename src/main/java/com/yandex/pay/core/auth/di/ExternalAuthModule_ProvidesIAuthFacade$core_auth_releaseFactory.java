/*
 * Dagger factory for the IAuthFacade binding declared in ExternalAuthModule. get() takes an
 * ExternalAuthFacadeImpl from its provider and passes it through the module's provides method,
 * which returns it as the interface. The method names carry the module suffix because they must
 * match the JVM name set on the Kotlin method.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the IAuthFacade that ExternalAuthModule binds to ExternalAuthFacadeImpl.
 */
public final class ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory implements Factory<IAuthFacade> {
  private final ExternalAuthModule module;

  private final Provider<ExternalAuthFacadeImpl> implProvider;

  public ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory(ExternalAuthModule module,
      Provider<ExternalAuthFacadeImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IAuthFacade get() {
    // The impl provider is read on each call. Whether that gives a new or a shared facade depends
    // on the provider passed to create().
    return providesIAuthFacade$core_auth_release(module, implProvider.get());
  }

  public static ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory create(
      ExternalAuthModule module, Provider<ExternalAuthFacadeImpl> implProvider) {
    return new ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory(module, implProvider);
  }

  public static IAuthFacade providesIAuthFacade$core_auth_release(ExternalAuthModule instance,
      ExternalAuthFacadeImpl impl) {
    // checkNotNullFromProvides throws if the provides method returns null, so a null facade never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesIAuthFacade$core_auth_release(impl));
  }
}
