/*
 * Produces CardContinuousVariant3DSViewModel instances from six providers. create stores them,
 * get() resolves each one at call time and passes the results to newInstance, which invokes the
 * constructor in the same parameter order. Unlike the card-input factories, no SavedStateHandle or
 * other caller value is needed, so get takes no arguments.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

public final class CardContinuousVariant3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * Supplies a WebViewFacadeProvider object, so get() unwraps only one level: the view model
   * receives the WebViewFacadeProvider itself, not anything it in turn provides.
   */
  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<ISharedScreensSetup> sharedScreensSetupProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public CardContinuousVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider, Provider<Metrica> metricaProvider,
      Provider<BottomSheetRouter> routerProvider) {
    // Only stores the providers; none is called until get().
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.sharedScreensSetupProvider = sharedScreensSetupProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Providers are read in argument order on each call; the router comes last here, while the
   * card-input factories place it second.
   */
  public CardContinuousVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), sharedScreensSetupProvider.get(), metricaProvider.get(), routerProvider.get());
  }

  public static CardContinuousVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider, Provider<Metrica> metricaProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new CardContinuousVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, sharedScreensSetupProvider, metricaProvider, routerProvider);
  }

  public static CardContinuousVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      ISharedScreensSetup sharedScreensSetup, Metrica metrica, BottomSheetRouter router) {
    // Pure pass-through to the constructor with no checks; the argument order must match the view
    // model's parameter list.
    return new CardContinuousVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, sharedScreensSetup, metrica, router);
  }
}
