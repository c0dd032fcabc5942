/*
 * Builds CardReturnVariant3DSViewModel from five Providers, one per constructor argument. As a
 * dagger.internal.Factory it is itself a Provider. get() reads each Provider and returns a new
 * view model, while newInstance() takes ready values and calls the constructor directly.
 * CardReturnVariant3DSViewModel_Factory_Impl wraps it, so the assisted factory's create() ends up
 * in get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CardReturnVariant3DSViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardReturnVariant3DSViewModel_Factory implements Factory<CardReturnVariant3DSViewModel> {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProviderProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<FullscreenRouter> routerProvider;

  // Only stores the Providers; no value is fetched until get().
  public CardReturnVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<CardBindingInteractor> cardBindingInteractorProvider, Provider<WebViewFacadeProvider> webViewFacadeProviderProvider, Provider<Metrica> metricaProvider, Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProviderProvider = webViewFacadeProviderProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CardReturnVariant3DSViewModel get() {
    // Each call reads all five Providers again. The argument order follows the constructor: store
    // config, binding interactor, web view facade provider, metrica, router.
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProviderProvider.get(), metricaProvider.get(), routerProvider.get());
  }

  // Static entry that does the same as the public constructor.
  public static CardReturnVariant3DSViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<CardBindingInteractor> cardBindingInteractorProvider, Provider<WebViewFacadeProvider> webViewFacadeProviderProvider, Provider<Metrica> metricaProvider, Provider<FullscreenRouter> routerProvider) {
    return new CardReturnVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProviderProvider, metricaProvider, routerProvider);
  }

  public static CardReturnVariant3DSViewModel newInstance(StoreConfig storeConfig, CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider, Metrica metrica, FullscreenRouter router) {
    // Each call makes a separate instance; this class keeps no view model.
    return new CardReturnVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, metrica, router);
  }
}
