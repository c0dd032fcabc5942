/*
 * Produces a StartTrxUseCase: get() takes a BackendStartTrxUseCase from the stored provider and
 * passes it to the module companion's provides method. The result is checked for null before it is
 * returned.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesStartTrxUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory implements Factory<StartTrxUseCase> {
  /**
   * The provider is asked again on every get() call; the factory keeps no instance between calls.
   */
  private final Provider<BackendStartTrxUseCase> backendUseCaseProvider;

  /**
   * Stores the provider without resolving it.
   */
  public NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory(Provider<BackendStartTrxUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Reads the provider first and then delegates, so both the injected and static paths run the
   * same null check.
   */
  @Override
  public StartTrxUseCase get() {
    return providesStartTrxUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Same effect as the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory create(Provider<BackendStartTrxUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the companion returns null.
   */
  public static StartTrxUseCase providesStartTrxUseCase$base_release(BackendStartTrxUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesStartTrxUseCase$base_release(backendUseCase));
  }
}
