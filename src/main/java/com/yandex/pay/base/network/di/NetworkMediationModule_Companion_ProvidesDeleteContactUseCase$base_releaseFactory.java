/*
 * Hands out a DeleteContactUseCase built from a BackendDeleteContactUseCase that is fetched from a
 * provider at call time. The fetched instance goes to the module companion's provides method, and
 * its return value is checked for null before it reaches the caller.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesDeleteContactUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory implements Factory<DeleteContactUseCase> {
  /**
   * Read on every get() call, so any change in what the provider supplies shows up in later
   * results.
   */
  private final Provider<BackendDeleteContactUseCase> backendUseCaseProvider;

  /**
   * Only keeps the provider; nothing is resolved during construction.
   */
  public NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory(Provider<BackendDeleteContactUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend use case and then delegates to the static method below, which holds the
   * null check.
   */
  @Override
  public DeleteContactUseCase get() {
    return providesDeleteContactUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory create(Provider<BackendDeleteContactUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null companion result makes checkNotNullFromProvides throw NullPointerException instead of
   * returning it.
   */
  public static DeleteContactUseCase providesDeleteContactUseCase$base_release(BackendDeleteContactUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesDeleteContactUseCase$base_release(backendUseCase));
  }
}
