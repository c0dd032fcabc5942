/*
 * Supplies a GetButtonCashbackUseCase by resolving a BackendGetButtonCashbackUseCase through a
 * provider and passing it to the module companion's provides method. Resolution is lazy: nothing
 * touches the provider until get() is invoked, and every result is null-checked.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetButtonCashbackUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory implements Factory<GetButtonCashbackUseCase> {
  /**
   * Asked for a backend instance on every get() call rather than once, leaving caching decisions
   * to the provider.
   */
  private final Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider;

  /**
   * Stores the provider only; no dependency is created here.
   */
  public NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory(Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend use case, then delegates to the static method so the null check lives in
   * one place.
   */
  @Override
  public GetButtonCashbackUseCase get() {
    return providesGetButtonCashbackUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static entry point that builds the factory exactly as the constructor does.
   */
  public static NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory create(Provider<BackendGetButtonCashbackUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null from the companion triggers a NullPointerException from checkNotNullFromProvides
   * instead of propagating.
   */
  public static GetButtonCashbackUseCase providesGetButtonCashbackUseCase$base_release(BackendGetButtonCashbackUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetButtonCashbackUseCase$base_release(backendUseCase));
  }
}
