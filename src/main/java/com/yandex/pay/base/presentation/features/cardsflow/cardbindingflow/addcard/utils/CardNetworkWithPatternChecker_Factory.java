/*
 * Builds CardNetworkWithPatternChecker objects from a provider of the pattern dictionary. The
 * provider is stored but not called until get() runs, so the dictionary is fetched at the moment
 * each checker is made.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CardNetworkWithPatternChecker.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNetworkWithPatternChecker_Factory implements Factory<CardNetworkWithPatternChecker> {
  private final Provider<CardNetworkPatternDictionary> dictionaryProvider;

  public CardNetworkWithPatternChecker_Factory(Provider<CardNetworkPatternDictionary> dictionaryProvider) {
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public CardNetworkWithPatternChecker get() {
    // One provider call per get(); the dictionary it returns goes straight into newInstance.
    return newInstance(dictionaryProvider.get());
  }

  public static CardNetworkWithPatternChecker_Factory create(Provider<CardNetworkPatternDictionary> dictionaryProvider) {
    return new CardNetworkWithPatternChecker_Factory(dictionaryProvider);
  }

  public static CardNetworkWithPatternChecker newInstance(CardNetworkPatternDictionary dictionary) {
    return new CardNetworkWithPatternChecker(dictionary);
  }
}
