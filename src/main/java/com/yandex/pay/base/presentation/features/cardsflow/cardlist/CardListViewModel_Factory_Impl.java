/*
 * Adapts the card list factory to the view model's no-argument Factory: each create() forwards to
 * get() and so builds a new view model. The static create() wraps one adapter in an
 * InstanceFactory that returns it on every get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardListViewModel_Factory_Impl implements CardListViewModel.Factory {
  private final CardListViewModel_Factory delegateFactory;

  CardListViewModel_Factory_Impl(CardListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CardListViewModel.Factory> create(
      CardListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardListViewModel_Factory_Impl(delegateFactory));
  }
}
