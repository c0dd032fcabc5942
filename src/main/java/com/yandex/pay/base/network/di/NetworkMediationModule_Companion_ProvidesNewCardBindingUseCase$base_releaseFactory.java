/*
 * Provides a NewCardBindingUseCase by resolving a BackendNewCardBindingUseCase from an injected
 * provider and handing it to the module companion's provides method. get() repeats this lookup on
 * every call, and the static helper null-checks the companion's result.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesNewCardBindingUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory implements Factory<NewCardBindingUseCase> {
  /**
   * Held as a provider so that resolution waits until get() is called.
   */
  private final Provider<BackendNewCardBindingUseCase> backendUseCaseProvider;

  /**
   * Only stores the provider; nothing else happens during construction.
   */
  public NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory(Provider<BackendNewCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Obtains the backend use case and delegates to the static method, which applies the companion
   * mapping and the null check.
   */
  @Override
  public NewCardBindingUseCase get() {
    return providesNewCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory create(Provider<BackendNewCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null from the companion causes checkNotNullFromProvides to throw NullPointerException rather
   * than return it.
   */
  public static NewCardBindingUseCase providesNewCardBindingUseCase$base_release(BackendNewCardBindingUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesNewCardBindingUseCase$base_release(backendUseCase));
  }
}
