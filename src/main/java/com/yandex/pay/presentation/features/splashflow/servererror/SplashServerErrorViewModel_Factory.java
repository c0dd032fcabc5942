/*
 * Builds SplashServerErrorViewModel instances from four Providers. The constructor and the static
 * create only store them. get() resolves all four and passes the values to newInstance, which
 * invokes the view model constructor and can also be called directly with ready dependencies.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateTrigger;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

public final class SplashServerErrorViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<MiddlewaresUpdateTrigger> middlewaresUpdateTriggerProvider;

  /**
   * Performs no null checks, so a null provider surfaces only when get() is called.
   */
  public SplashServerErrorViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<SessionId> sessionIdProvider, Provider<FullscreenRouter> routerProvider,
      Provider<MiddlewaresUpdateTrigger> middlewaresUpdateTriggerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.routerProvider = routerProvider;
    this.middlewaresUpdateTriggerProvider = middlewaresUpdateTriggerProvider;
  }

  /**
   * Resolves the providers on each call in the order storeConfig, sessionId, router, trigger, so
   * every call yields a new view model. Here sessionId comes before router, unlike in the
   * payment-result factories.
   */
  public SplashServerErrorViewModel get() {
    return newInstance(storeConfigProvider.get(), sessionIdProvider.get(), routerProvider.get(), middlewaresUpdateTriggerProvider.get());
  }

  public static SplashServerErrorViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<SessionId> sessionIdProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<MiddlewaresUpdateTrigger> middlewaresUpdateTriggerProvider) {
    return new SplashServerErrorViewModel_Factory(storeConfigProvider, sessionIdProvider, routerProvider, middlewaresUpdateTriggerProvider);
  }

  /**
   * Forwards its four arguments in the view model constructor's order. The parameter types are all
   * distinct, so a mismatch fails to compile.
   */
  public static SplashServerErrorViewModel newInstance(StoreConfig storeConfig,
      SessionId sessionId, FullscreenRouter router,
      MiddlewaresUpdateTrigger middlewaresUpdateTrigger) {
    return new SplashServerErrorViewModel(storeConfig, sessionId, router, middlewaresUpdateTrigger);
  }
}
