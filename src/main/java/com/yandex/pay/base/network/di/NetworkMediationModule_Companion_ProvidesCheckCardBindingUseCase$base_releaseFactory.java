/*
 * Supplies CheckCardBindingUseCase to Dagger through the NetworkMediationModule provides method,
 * which takes a BackendCheckCardBindingUseCase. The constructor and create keep the backend
 * provider without reading it. Each get call reads the provider, passes the instance to the static
 * method and returns the module's result, so the backend use case is built only when a card
 * binding check is injected.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesCheckCardBindingUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory implements Factory<CheckCardBindingUseCase> {
  private final Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory(Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public CheckCardBindingUseCase get() {
    return providesCheckCardBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory create(Provider<BackendCheckCardBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static CheckCardBindingUseCase providesCheckCardBindingUseCase$base_release(BackendCheckCardBindingUseCase backendUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields a null use case.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCheckCardBindingUseCase$base_release(backendUseCase));
  }
}
