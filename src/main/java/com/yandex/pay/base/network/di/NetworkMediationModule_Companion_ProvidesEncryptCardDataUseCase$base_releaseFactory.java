/*
 * Provides an EncryptCardDataUseCase by taking a BackendEncryptCardDataUseCase from an injected
 * provider and passing it to the module companion's provides method. The work happens entirely in
 * get(); the constructor and create() only capture the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesEncryptCardDataUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory implements Factory<EncryptCardDataUseCase> {
  /**
   * The backend use case is not cached here; each get() asks the provider again.
   */
  private final Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider;

  /**
   * Captures the provider without resolving it, so construction cannot fail on a missing backend
   * instance.
   */
  public NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory(Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Delegates to the static method so that the null check applies whether the binding is reached
   * through get() or called directly.
   */
  @Override
  public EncryptCardDataUseCase get() {
    return providesEncryptCardDataUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Same result as calling the constructor with this provider.
   */
  public static NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory create(Provider<BackendEncryptCardDataUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * The companion's return value passes through checkNotNullFromProvides, which throws
   * NullPointerException on null.
   */
  public static EncryptCardDataUseCase providesEncryptCardDataUseCase$base_release(BackendEncryptCardDataUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesEncryptCardDataUseCase$base_release(backendUseCase));
  }
}
