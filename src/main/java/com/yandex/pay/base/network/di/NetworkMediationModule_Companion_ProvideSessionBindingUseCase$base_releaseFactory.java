/*
 * Hands Dagger a SessionBindingUseCase made by NetworkMediationModule from a
 * BackendSessionBindingUseCase. The factory stores only the provider for the backend use case.
 * Nothing is read until get, which takes one backend instance per call and passes it to the
 * module's provider method. The static method does the same conversion for a caller that already
 * has a backend instance.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideSessionBindingUseCase.
 */
public final class NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory implements Factory<SessionBindingUseCase> {
  private final Provider<BackendSessionBindingUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory(Provider<BackendSessionBindingUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public SessionBindingUseCase get() {
    return provideSessionBindingUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory create(Provider<BackendSessionBindingUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static SessionBindingUseCase provideSessionBindingUseCase$base_release(BackendSessionBindingUseCase backendUseCase) {
    // The module's result is checked here, and a null return throws NullPointerException instead
    // of reaching the injected code.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideSessionBindingUseCase$base_release(backendUseCase));
  }
}
