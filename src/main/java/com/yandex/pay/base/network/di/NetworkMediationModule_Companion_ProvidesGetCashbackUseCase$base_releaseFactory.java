/*
 * Binds RequestBoltCashbackUseCase, even though the method is named providesGetCashbackUseCase, to
 * the result of the module companion's provides method applied to a BackendGetBoltCashbackUseCase.
 * That backend use case is fetched from a provider on every get() call, and the result is
 * null-checked.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetCashbackUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory implements Factory<RequestBoltCashbackUseCase> {
  /**
   * Holds the provider, not an instance, so each get() resolves the backend use case again.
   */
  private final Provider<BackendGetBoltCashbackUseCase> backendUseCaseProvider;

  /**
   * Keeps the provider and performs no resolution.
   */
  public NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory(Provider<BackendGetBoltCashbackUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * The return type here is RequestBoltCashbackUseCase; the companion method determines which
   * object fills it.
   */
  @Override
  public RequestBoltCashbackUseCase get() {
    return providesGetCashbackUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory create(Provider<BackendGetBoltCashbackUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the companion yields null.
   */
  public static RequestBoltCashbackUseCase providesGetCashbackUseCase$base_release(BackendGetBoltCashbackUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetCashbackUseCase$base_release(backendUseCase));
  }
}
