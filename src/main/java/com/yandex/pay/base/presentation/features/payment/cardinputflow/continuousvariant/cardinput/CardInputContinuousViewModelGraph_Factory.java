/*
 * Builds CardInputContinuousViewModelGraph from two Providers, the card-binding interactor and the
 * bottom-sheet router, read again on each get(). CardInputContinuousViewModelGraph_Factory_Impl
 * calls get() for the assisted factory's create(). newInstance() is the one place that calls the
 * constructor.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

/**
 * Builds the continuous variant's graph view model; get() needs no caller input.
 */
public final class CardInputContinuousViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  /**
   * Only stores the Providers; nothing is fetched until get().
   */
  public CardInputContinuousViewModelGraph_Factory(Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public CardInputContinuousViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get());
  }

  public static CardInputContinuousViewModelGraph_Factory create(Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new CardInputContinuousViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider);
  }

  /**
   * The interactor comes first and the router second, in the order the constructor declares them.
   */
  public static CardInputContinuousViewModelGraph newInstance(CardBindingInteractor cardBindingInteractor, BottomSheetRouter router) {
    return new CardInputContinuousViewModelGraph(cardBindingInteractor, router);
  }
}
