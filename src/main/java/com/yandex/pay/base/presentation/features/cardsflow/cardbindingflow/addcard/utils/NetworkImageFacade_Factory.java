/*
 * Builds NetworkImageFacade objects around the card network checker; the checker provider is kept
 * and only called inside get(), once per facade built.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkImageFacade.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkImageFacade_Factory implements Factory<NetworkImageFacade> {
  private final Provider<CardNetworkWithPatternChecker> checkerProvider;

  public NetworkImageFacade_Factory(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public NetworkImageFacade get() {
    return newInstance(checkerProvider.get());
  }

  public static NetworkImageFacade_Factory create(Provider<CardNetworkWithPatternChecker> checkerProvider) {
    // Each call wraps the given provider in a new factory; no factory object is shared, unlike the
    // argument-free ones.
    return new NetworkImageFacade_Factory(checkerProvider);
  }

  public static NetworkImageFacade newInstance(CardNetworkWithPatternChecker checker) {
    return new NetworkImageFacade(checker);
  }
}
