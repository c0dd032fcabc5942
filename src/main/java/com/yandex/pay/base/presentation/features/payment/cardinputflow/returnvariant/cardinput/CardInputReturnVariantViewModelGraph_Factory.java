/*
 * Creates CardInputReturnVariantViewModelGraph instances from four providers: the card-binding
 * interactor, a FullscreenRouter, the variant screens provider and a snackbar emitter. get()
 * resolves all four at call time and hands them to newInstance, which calls the constructor in
 * that same order.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataEmitter;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<FullscreenRouter> routerProvider;

  /**
   * Holds a Provider of IVariantScreensProvider, so get() unwraps it once and passes the
   * IVariantScreensProvider object itself to the graph.
   */
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  private final Provider<SnackbarDataEmitter> snackbarDataEmitterProvider;

  public CardInputReturnVariantViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider,
      Provider<SnackbarDataEmitter> snackbarDataEmitterProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
    this.variantScreensProvider = variantScreensProvider;
    this.snackbarDataEmitterProvider = snackbarDataEmitterProvider;
  }

  /**
   * No caller input is needed, so each call depends only on what the four providers yield at that
   * moment.
   */
  public CardInputReturnVariantViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get(), variantScreensProvider.get(), snackbarDataEmitterProvider.get());
  }

  public static CardInputReturnVariantViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider,
      Provider<SnackbarDataEmitter> snackbarDataEmitterProvider) {
    // Static route to the constructor that resolves nothing.
    return new CardInputReturnVariantViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider, variantScreensProvider, snackbarDataEmitterProvider);
  }

  public static CardInputReturnVariantViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, FullscreenRouter router,
      IVariantScreensProvider variantScreensProvider, SnackbarDataEmitter snackbarDataEmitter) {
    // Straight pass-through; a null argument reaches the constructor unchecked.
    return new CardInputReturnVariantViewModelGraph(cardBindingInteractor, router, variantScreensProvider, snackbarDataEmitter);
  }
}
