/*
 * Yields a GetBankLogosUseCase: get() draws a BackendGetBankLogosUseCase from the stored provider
 * and gives it to the module companion's provides method. A null companion result is stopped by a
 * precondition check before it can be returned.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetBankLogosUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory implements Factory<GetBankLogosUseCase> {
  /**
   * Queried per get() call; the factory itself keeps no use case instance.
   */
  private final Provider<BackendGetBankLogosUseCase> backendUseCaseProvider;

  /**
   * Does nothing besides storing the provider.
   */
  public NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory(Provider<BackendGetBankLogosUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Resolves the backend dependency first, then runs the companion mapping through the static
   * helper.
   */
  @Override
  public GetBankLogosUseCase get() {
    return providesGetBankLogosUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with identical behaviour.
   */
  public static NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory create(Provider<BackendGetBankLogosUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides raises NullPointerException when the companion returns null, so
   * callers never receive null from this binding.
   */
  public static GetBankLogosUseCase providesGetBankLogosUseCase$base_release(BackendGetBankLogosUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetBankLogosUseCase$base_release(backendUseCase));
  }
}
