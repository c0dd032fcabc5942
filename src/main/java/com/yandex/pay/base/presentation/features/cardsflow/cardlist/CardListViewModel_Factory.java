/*
 * Builds the card list view model from five providers: store config, fullscreen router, the cards
 * use case, the select-card use case and the card-count use case. The constructor and create()
 * only store the providers. get() reads each of them once per call, in that order, and passes the
 * values to newInstance(), so each get() yields a new view model built from whatever the providers
 * return at that moment. newInstance() takes ready values and calls the view model's constructor
 * in the same argument order.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class CardListViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider;

  public CardListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.getCurrentCardsSizeUseCaseProvider = getCurrentCardsSizeUseCaseProvider;
  }

  public CardListViewModel get() {
    // The arguments follow the view model's constructor: store config first, then the router, then
    // the three use cases.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getCardsUseCaseProvider.get(), selectCardUseCaseProvider.get(), getCurrentCardsSizeUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is read here.
   */
  public static CardListViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider) {
    return new CardListViewModel_Factory(storeConfigProvider, routerProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseProvider);
  }

  public static CardListViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router,
      GetCardsUseCase getCardsUseCase, SelectCardUseCase selectCardUseCase,
      GetCurrentCardsSizeUseCase getCurrentCardsSizeUseCase) {
    return new CardListViewModel(storeConfig, router, getCardsUseCase, selectCardUseCase, getCurrentCardsSizeUseCase);
  }
}
