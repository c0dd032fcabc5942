/*
 * Builds TriggerUpdateMiddleware instances for Dagger out of five providers: user cards, SBP
 * tokens, default payment method, the update-cards initiator and the middleware event store.
 * create wraps the providers in a factory, get asks each provider for a value and passes the
 * results to newInstance, which calls the middleware constructor. The factory holds only
 * providers, so no dependency is resolved until get runs. Whether repeated get calls share objects
 * depends on how each provider is bound.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggerUpdateMiddleware_Factory implements Factory<TriggerUpdateMiddleware> {
  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<MiddlewareEventStore> middlewareEventStoreProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * construction of any dependency.
   */
  public TriggerUpdateMiddleware_Factory(Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sbpTokensRepositoryProvider = sbpTokensRepositoryProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.middlewareEventStoreProvider = middlewareEventStoreProvider;
  }

  @Override
  public TriggerUpdateMiddleware get() {
    // Each provider is queried exactly once per call, left to right, and the values are passed by
    // position. This order must stay aligned with newInstance's parameter list. If a provider
    // throws, the exception propagates, no middleware is built, and values already obtained from
    // earlier providers are simply dropped.
    return newInstance(cardsRepositoryProvider.get(), sbpTokensRepositoryProvider.get(), defaultUserPaymentMethodRepositoryProvider.get(), updateCardsInitiatorProvider.get(), middlewareEventStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and returns a new factory
   * on every call.
   */
  public static TriggerUpdateMiddleware_Factory create(
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider,
      Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    return new TriggerUpdateMiddleware_Factory(cardsRepositoryProvider, sbpTokensRepositoryProvider, defaultUserPaymentMethodRepositoryProvider, updateCardsInitiatorProvider, middlewareEventStoreProvider);
  }

  /**
   * Builds the middleware straight from already resolved dependencies, skipping the providers, for
   * callers that hold the instances themselves.
   */
  public static TriggerUpdateMiddleware newInstance(UserCardsRepository cardsRepository,
      UserSbpTokensRepository sbpTokensRepository,
      DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository,
      UpdateCardsInitiator updateCardsInitiator, MiddlewareEventStore middlewareEventStore) {
    return new TriggerUpdateMiddleware(cardsRepository, sbpTokensRepository, defaultUserPaymentMethodRepository, updateCardsInitiator, middlewareEventStore);
  }
}
