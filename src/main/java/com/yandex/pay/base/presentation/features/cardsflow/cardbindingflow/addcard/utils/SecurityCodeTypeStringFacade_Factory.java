/*
 * Builds SecurityCodeTypeStringFacade objects. Each needs one CardNetworkWithPatternChecker,
 * fetched from the stored provider when get() runs, not when the factory is made.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SecurityCodeTypeStringFacade.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityCodeTypeStringFacade_Factory implements Factory<SecurityCodeTypeStringFacade> {
  // Kept unresolved so the checker is looked up for each object built.
  private final Provider<CardNetworkWithPatternChecker> checkerProvider;

  public SecurityCodeTypeStringFacade_Factory(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public SecurityCodeTypeStringFacade get() {
    return newInstance(checkerProvider.get());
  }

  public static SecurityCodeTypeStringFacade_Factory create(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    return new SecurityCodeTypeStringFacade_Factory(checkerProvider);
  }

  // The direct path: takes a checker already at hand and makes no provider call.
  public static SecurityCodeTypeStringFacade newInstance(CardNetworkWithPatternChecker checker) {
    return new SecurityCodeTypeStringFacade(checker);
  }
}
