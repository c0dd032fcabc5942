/*
 * Supplies a CheckTrxUseCase on request: get() pulls a BackendCheckTrxUseCase from the stored
 * provider and runs it through the NetworkMediationModule companion's provides method. The
 * companion's result is null-checked before it is returned.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesCheckTrxUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory implements Factory<CheckTrxUseCase> {
  /**
   * The provider is queried on every get() call, not once at construction, so the factory holds no
   * use case of its own.
   */
  private final Provider<BackendCheckTrxUseCase> backendUseCaseProvider;

  /**
   * Only stores the provider; no backend use case is resolved until get() runs.
   */
  public NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory(Provider<BackendCheckTrxUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Routes through the static provides method so that the injected path and direct static callers
   * share one null check.
   */
  @Override
  public CheckTrxUseCase get() {
    return providesCheckTrxUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory create(Provider<BackendCheckTrxUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * If the companion returns null, checkNotNullFromProvides throws a NullPointerException here
   * instead of handing null on to the consumer.
   */
  public static CheckTrxUseCase providesCheckTrxUseCase$base_release(BackendCheckTrxUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCheckTrxUseCase$base_release(backendUseCase));
  }
}
