/*
 * Supplies UpdateCardsInitiator, which needs only the coroutine scopes it launches update requests
 * in. Each get() builds a new initiator with its own replaying trigger flow.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateCardsInitiator from the held providers; none is read until get().
 */
public final class UpdateCardsInitiator_Factory implements Factory<UpdateCardsInitiator> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  public UpdateCardsInitiator_Factory(Provider<CoroutineScopes> coroutineScopesProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
  }

  @Override
  public UpdateCardsInitiator get() {
    return newInstance(coroutineScopesProvider.get());
  }

  public static UpdateCardsInitiator_Factory create(Provider<CoroutineScopes> coroutineScopesProvider) {
    return new UpdateCardsInitiator_Factory(coroutineScopesProvider);
  }

  /**
   * Builds the initiator from scopes already in hand.
   */
  public static UpdateCardsInitiator newInstance(CoroutineScopes coroutineScopes) {
    return new UpdateCardsInitiator(coroutineScopes);
  }
}
