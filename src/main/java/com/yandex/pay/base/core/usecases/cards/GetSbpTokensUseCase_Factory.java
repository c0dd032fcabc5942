/*
 * Supplies GetSbpTokensUseCase, whose flow carries the user's SBP token set or null, with its
 * dispatchers and the SBP token repository. Each get() resolves both providers and builds a new
 * use case through newInstance().
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetSbpTokensUseCase from the held providers; none is read until get().
 */
public final class GetSbpTokensUseCase_Factory implements Factory<GetSbpTokensUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider;

  public GetSbpTokensUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.sbpTokensRepositoryProvider = sbpTokensRepositoryProvider;
  }

  @Override
  public GetSbpTokensUseCase get() {
    // Dispatchers, then the token repository, in constructor order.
    return newInstance(dispatchersProvider.get(), sbpTokensRepositoryProvider.get());
  }

  public static GetSbpTokensUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<UserSbpTokensRepository> sbpTokensRepositoryProvider) {
    return new GetSbpTokensUseCase_Factory(dispatchersProvider, sbpTokensRepositoryProvider);
  }

  /**
   * Builds the use case from values already in hand, with no providers.
   */
  public static GetSbpTokensUseCase newInstance(CoroutineDispatchers dispatchers, UserSbpTokensRepository sbpTokensRepository) {
    return new GetSbpTokensUseCase(dispatchers, sbpTokensRepository);
  }
}
