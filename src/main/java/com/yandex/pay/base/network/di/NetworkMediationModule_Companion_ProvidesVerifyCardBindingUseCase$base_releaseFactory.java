/*
 * Supplies a VerifyCardBindingUseCase by asking a provider for a BackendVerifyCardBindingUseCase
 * and passing it to the module companion's provides method. Every get() call repeats the provider
 * lookup and null-checks the companion's result before returning it.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesVerifyCardBindingUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory implements Factory<VerifyCardBindingUseCase> {
  /**
   * Read only inside get(), so the backend use case is resolved at request time rather than
   * construction time.
   */
  private final Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider;

  /**
   * Stores the provider and does nothing more.
   */
  public NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory(Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend instance, then delegates so that injected and direct static calls share
   * one null check.
   */
  @Override
  public VerifyCardBindingUseCase get() {
    return providesVerifyCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory create(Provider<BackendVerifyCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the companion returns null, so
   * consumers of this binding never receive null.
   */
  public static VerifyCardBindingUseCase providesVerifyCardBindingUseCase$base_release(BackendVerifyCardBindingUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesVerifyCardBindingUseCase$base_release(backendUseCase));
  }
}
