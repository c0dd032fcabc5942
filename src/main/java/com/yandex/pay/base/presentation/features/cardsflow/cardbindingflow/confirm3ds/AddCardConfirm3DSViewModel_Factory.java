/*
 * Builds AddCardConfirm3DSViewModel objects from four stored providers: store config, card binding
 * interactor, web view facade provider and bottom-sheet router. Nothing is requested until get(),
 * which calls each provider once in that order and hands the results to newInstance;
 * AddCardConfirm3DSViewModel_Factory_Impl forwards its create() to that get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AddCardConfirm3DSViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardConfirm3DSViewModel_Factory implements Factory<AddCardConfirm3DSViewModel> {
  private final Provider<StoreConfig> storeConfigProvider;

  // Whether every view model built here shares one interactor depends on what this provider
  // returns; the factory itself caches nothing.
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  // Holds a provider of WebViewFacadeProvider, so get() yields that provider object itself, not a
  // web view facade.
  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public AddCardConfirm3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AddCardConfirm3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), routerProvider.get());
  }

  // A new factory per call; there is no shared instance, unlike the argument-free factories.
  public static AddCardConfirm3DSViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new AddCardConfirm3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, routerProvider);
  }

  // Direct construction path for callers that already hold all four dependencies.
  public static AddCardConfirm3DSViewModel newInstance(StoreConfig storeConfig, CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider, BottomSheetRouter router) {
    return new AddCardConfirm3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, router);
  }
}
