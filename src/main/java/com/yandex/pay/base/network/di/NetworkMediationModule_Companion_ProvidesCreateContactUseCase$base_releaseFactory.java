/*
 * Produces a CreateContactUseCase by resolving a BackendCreateContactUseCase from an injected
 * provider and passing it to the module companion's provides method. The factory keeps only the
 * provider, so nothing is built before get() is called.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesCreateContactUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory implements Factory<CreateContactUseCase> {
  /**
   * Resolved again on each get() call; whether that yields a fresh or a shared backend instance
   * depends on how that binding is scoped.
   */
  private final Provider<BackendCreateContactUseCase> backendUseCaseProvider;

  /**
   * Construction has no side effects beyond keeping the provider.
   */
  public NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory(Provider<BackendCreateContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Obtains the backend use case first and then delegates, so a failure inside the provider
   * surfaces before the companion runs.
   */
  @Override
  public CreateContactUseCase get() {
    return providesCreateContactUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory create(Provider<BackendCreateContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null from the companion is rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static CreateContactUseCase providesCreateContactUseCase$base_release(BackendCreateContactUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCreateContactUseCase$base_release(backendUseCase));
  }
}
