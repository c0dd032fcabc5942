/*
 * Builds BindCard3dsViewModel from three held providers: the store configuration, the web-view
 * facade provider and the bottom-sheet router. The providers are stored untouched until get().
 * get() reads each once and passes the results to newInstance, where the constructor is called
 * directly.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindCard3dsViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  // Holds a Provider of WebViewFacadeProvider. get() unwraps only this outer Provider, so the view
  // model receives a WebViewFacadeProvider, not something resolved from it.
  private final Provider<WebViewFacadeProvider> webViewFacadeProviderProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public BindCard3dsViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.webViewFacadeProviderProvider = webViewFacadeProviderProvider;
    this.routerProvider = routerProvider;
  }

  public BindCard3dsViewModel get() {
    return newInstance(storeConfigProvider.get(), webViewFacadeProviderProvider.get(), routerProvider.get());
  }

  public static BindCard3dsViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProviderProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new BindCard3dsViewModel_Factory(storeConfigProvider, webViewFacadeProviderProvider, routerProvider);
  }

  // Parameters follow the constructor's order.
  public static BindCard3dsViewModel newInstance(StoreConfig storeConfig,
      WebViewFacadeProvider webViewFacadeProvider,
      BottomSheetRouter router) {
    return new BindCard3dsViewModel(storeConfig, webViewFacadeProvider, router);
  }
}
