/*
 * Builds CardNumberFormatter objects around a CardNetworkWithPatternChecker taken from a stored
 * provider. Unlike the no-argument factories here, each create() call makes a new factory object,
 * and the checker is requested only when get() runs.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CardNumberFormatter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNumberFormatter_Factory implements Factory<CardNumberFormatter> {
  private final Provider<CardNetworkWithPatternChecker> checkerProvider;

  public CardNumberFormatter_Factory(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public CardNumberFormatter get() {
    // newInstance does the construction, so get() and direct callers build formatters the same
    // way.
    return newInstance(checkerProvider.get());
  }

  public static CardNumberFormatter_Factory create(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    return new CardNumberFormatter_Factory(checkerProvider);
  }

  public static CardNumberFormatter newInstance(CardNetworkWithPatternChecker checker) {
    return new CardNumberFormatter(checker);
  }
}
