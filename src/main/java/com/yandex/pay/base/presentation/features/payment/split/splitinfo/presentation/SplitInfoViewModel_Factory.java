/*
 * Builds SplitInfoViewModel from two held providers plus a SavedStateHandle that the caller passes
 * to each get(), so there is no no-argument get and no provider interface. Each get() reads the
 * router and store config providers anew and calls newInstance in the constructor's order: router,
 * store config, handle. The handle then supplies the isUpgraded flag that the view model reads.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitInfoViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  public SplitInfoViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
  }

  public SplitInfoViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), savedStateHandle);
  }

  public static SplitInfoViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider) {
    return new SplitInfoViewModel_Factory(routerProvider, storeConfigProvider);
  }

  public static SplitInfoViewModel newInstance(FullscreenRouter router,
      StoreConfig storeConfig,
      SavedStateHandle savedStateHandle) {
    return new SplitInfoViewModel(router, storeConfig, savedStateHandle);
  }
}
