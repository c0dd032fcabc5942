/*
 * Lets the injector create AuthSuccessLoginProcessorImpl: get() takes a router and a pay flow from
 * the providers and passes them to newInstance. The static create and newInstance offer the same
 * construction without an existing factory.
 */
package com.yandex.pay.presentation.features.auth;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.presentation.main.PayFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthSuccessLoginProcessorImpl from the held providers; none is read until get().
 */
public final class AuthSuccessLoginProcessorImpl_Factory implements Factory<AuthSuccessLoginProcessorImpl> {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<PayFlow> payFlowProvider;

  public AuthSuccessLoginProcessorImpl_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<PayFlow> payFlowProvider) {
    this.routerProvider = routerProvider;
    this.payFlowProvider = payFlowProvider;
  }

  @Override
  public AuthSuccessLoginProcessorImpl get() {
    // Each call reads both providers and builds a new processor; this class caches nothing.
    return newInstance(routerProvider.get(), payFlowProvider.get());
  }

  public static AuthSuccessLoginProcessorImpl_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<PayFlow> payFlowProvider) {
    return new AuthSuccessLoginProcessorImpl_Factory(routerProvider, payFlowProvider);
  }

  /**
   * Plain construction from given values, for callers that already hold them.
   */
  public static AuthSuccessLoginProcessorImpl newInstance(FullscreenRouter router, PayFlow payFlow) {
    return new AuthSuccessLoginProcessorImpl(router, payFlow);
  }
}
