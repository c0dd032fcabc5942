/*
 * Supplies argument-less CardNetworkPatternDictionary objects: one shared factory serves every
 * caller, yet each get() builds a new dictionary.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for CardNetworkPatternDictionary.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNetworkPatternDictionary_Factory implements Factory<CardNetworkPatternDictionary> {
  @Override
  public CardNetworkPatternDictionary get() {
    return newInstance();
  }

  public static CardNetworkPatternDictionary_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkPatternDictionary newInstance() {
    return new CardNetworkPatternDictionary();
  }

  // The holder class is loaded, and INSTANCE built, only on the first create() call; JVM class
  // initialisation makes that happen once, even across threads.
  private static final class InstanceHolder {
    private static final CardNetworkPatternDictionary_Factory INSTANCE = new CardNetworkPatternDictionary_Factory();
  }
}
