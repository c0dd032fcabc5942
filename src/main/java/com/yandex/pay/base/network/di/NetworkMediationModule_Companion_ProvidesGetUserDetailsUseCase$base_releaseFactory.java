/*
 * Provides RequestUserDetailsUseCase, under the method name providesGetUserDetailsUseCase, by
 * feeding a BackendGetUserDetailsUseCase from a provider into the module companion's provides
 * method. The provider is consulted only inside get(), and the companion's result is null-checked
 * there.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetUserDetailsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory implements Factory<RequestUserDetailsUseCase> {
  /**
   * Resolved on every get() call rather than held as a ready instance.
   */
  private final Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider;

  /**
   * Stores the provider without resolving anything.
   */
  public NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory(Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend use case and delegates, so the null check lives in one static method.
   */
  @Override
  public RequestUserDetailsUseCase get() {
    return providesGetUserDetailsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory create(Provider<BackendGetUserDetailsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides converts a null companion result into a NullPointerException.
   */
  public static RequestUserDetailsUseCase providesGetUserDetailsUseCase$base_release(BackendGetUserDetailsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserDetailsUseCase$base_release(backendUseCase));
  }
}
