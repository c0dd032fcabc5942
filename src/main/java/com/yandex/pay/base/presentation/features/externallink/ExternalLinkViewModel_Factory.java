/*
 * Builds ExternalLinkViewModel from three injected dependencies, held as providers, plus a
 * SavedStateHandle that the caller passes at build time. create only stores the providers. get
 * reads the providers when called and adds the handle, and newInstance calls the constructor, so
 * each get makes a new view model bound to the handle it was given.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalLinkViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProviderProvider;

  public ExternalLinkViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.webViewFacadeProviderProvider = webViewFacadeProviderProvider;
  }

  // The handle is not injected: it comes from the caller on each call, and the view model's
  // constructor reads the url from it.
  public ExternalLinkViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), webViewFacadeProviderProvider.get(), savedStateHandle);
  }

  public static ExternalLinkViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider) {
    return new ExternalLinkViewModel_Factory(storeConfigProvider, routerProvider, webViewFacadeProviderProvider);
  }

  public static ExternalLinkViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router,
      WebViewFacadeProvider webViewFacadeProvider,
      SavedStateHandle savedStateHandle) {
    return new ExternalLinkViewModel(storeConfig, router, webViewFacadeProvider, savedStateHandle);
  }
}
