/*
 * Returns a GetRenderDetailsUseCase obtained by passing a BackendGetRenderDetailsUseCase, fetched
 * from a provider, to the module companion's provides method. get() is the only place where the
 * provider is read; the constructor and create() just wrap it.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetRenderDetailsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory implements Factory<GetRenderDetailsUseCase> {
  /**
   * Queried once per get() call, so repeated get() calls each trigger a provider lookup.
   */
  private final Provider<BackendGetRenderDetailsUseCase> backendUseCaseProvider;

  /**
   * No dependency is resolved here, so building the factory has no effect on the backend use case.
   */
  public NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory(Provider<BackendGetRenderDetailsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Two-step order: fetch the backend instance, then map it through the static helper that
   * null-checks the result.
   */
  @Override
  public GetRenderDetailsUseCase get() {
    return providesGetRenderDetailsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Equivalent to invoking the constructor directly.
   */
  public static NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory create(Provider<BackendGetRenderDetailsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the companion returns null, instead
   * of letting null reach the consumer.
   */
  public static GetRenderDetailsUseCase providesGetRenderDetailsUseCase$base_release(BackendGetRenderDetailsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetRenderDetailsUseCase$base_release(backendUseCase));
  }
}
