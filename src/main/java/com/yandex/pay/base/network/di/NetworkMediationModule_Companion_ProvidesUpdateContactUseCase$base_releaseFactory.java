/*
 * Yields an UpdateContactUseCase by resolving a BackendUpdateContactUseCase through a provider and
 * passing it to the module companion's provides method. Lookup is deferred until get(), and the
 * companion's result is checked for null on every call.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesUpdateContactUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory implements Factory<UpdateContactUseCase> {
  /**
   * Queried per get() call; whether it returns the same backend instance each time is up to the
   * provider's binding.
   */
  private final Provider<BackendUpdateContactUseCase> backendUseCaseProvider;

  /**
   * Stores the provider and resolves nothing.
   */
  public NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory(Provider<BackendUpdateContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend dependency, then delegates so the null check is defined once in the static
   * method.
   */
  @Override
  public UpdateContactUseCase get() {
    return providesUpdateContactUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory create(Provider<BackendUpdateContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the companion yields null, so this
   * binding never hands out null.
   */
  public static UpdateContactUseCase providesUpdateContactUseCase$base_release(BackendUpdateContactUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesUpdateContactUseCase$base_release(backendUseCase));
  }
}
