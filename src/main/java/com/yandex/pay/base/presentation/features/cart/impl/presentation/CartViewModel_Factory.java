/*
 * Builds the cart view model from providers of the router, store config, the cart flow use case
 * and metrica. Nothing is read from the providers until get(), which reads all four in that order
 * on every call and so builds a new view model each time. create() is a static form of the
 * constructor; newInstance() takes ready values and calls the view model's constructor directly.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public CartViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.getCartInfoFlowUseCaseProvider = getCartInfoFlowUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  // Metrica is also read from its provider on every build, since the view model's constructor
  // takes it.
  public CartViewModel get() {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), getCartInfoFlowUseCaseProvider.get(), metricaProvider.get());
  }

  public static CartViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CartViewModel_Factory(routerProvider, storeConfigProvider, getCartInfoFlowUseCaseProvider, metricaProvider);
  }

  public static CartViewModel newInstance(FullscreenRouter router,
      StoreConfig storeConfig,
      GetCartInfoFlowUseCase getCartInfoFlowUseCase,
      Metrica metrica) {
    return new CartViewModel(router, storeConfig, getCartInfoFlowUseCase, metrica);
  }
}
