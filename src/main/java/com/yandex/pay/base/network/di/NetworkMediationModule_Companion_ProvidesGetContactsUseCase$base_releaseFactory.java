/*
 * Creates a GetContactsUseCase by asking a provider for a BackendGetContactsUseCase and passing
 * that to the module companion's provides method. The factory holds only the provider, so each
 * get() call repeats the lookup and the null check.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetContactsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory implements Factory<GetContactsUseCase> {
  /**
   * Deferred dependency; it is read inside get() and never during construction.
   */
  private final Provider<BackendGetContactsUseCase> backendUseCaseProvider;

  /**
   * Stores the provider and nothing else.
   */
  public NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory(Provider<BackendGetContactsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Resolves the backend use case, then delegates so that the same static method serves both
   * injected and direct calls.
   */
  @Override
  public GetContactsUseCase get() {
    return providesGetContactsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory create(Provider<BackendGetContactsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * Rejects a null companion result with a NullPointerException from checkNotNullFromProvides.
   */
  public static GetContactsUseCase providesGetContactsUseCase$base_release(BackendGetContactsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetContactsUseCase$base_release(backendUseCase));
  }
}
