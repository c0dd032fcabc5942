/*
 * Builds an ErrorViewModel from a store config and a router held as providers. create only stores
 * the providers. get reads both at call time and passes them to newInstance, which calls the
 * constructor, so every get yields a new view model. newInstance alone builds one from values
 * already in hand.
 */
package com.yandex.pay.base.presentation.features.error.split;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ErrorViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  public ErrorViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get());
  }

  public static ErrorViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new ErrorViewModel_Factory(storeConfigProvider, routerProvider);
  }

  public static ErrorViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router) {
    return new ErrorViewModel(storeConfig, router);
  }
}
