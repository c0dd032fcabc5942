/*
 * Maps a BackendCreateOrderUseCase, taken from a provider, to the CreateOrderUseCase binding
 * through the module companion's provides method. get() resolves the backend use case on every
 * call, and the static method null-checks what the companion returns.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesCreateOrderUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory implements Factory<CreateOrderUseCase> {
  /**
   * Kept rather than its value, so resolution is deferred to get().
   */
  private final Provider<BackendCreateOrderUseCase> backendUseCaseProvider;

  /**
   * Stores the provider and does no other work.
   */
  public NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory(Provider<BackendCreateOrderUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * The two steps run in a fixed order: the provider is read first, then the companion mapping is
   * applied to its result.
   */
  @Override
  public CreateOrderUseCase get() {
    return providesCreateOrderUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory create(Provider<BackendCreateOrderUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null companion result into a NullPointerException at this
   * point.
   */
  public static CreateOrderUseCase providesCreateOrderUseCase$base_release(BackendCreateOrderUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesCreateOrderUseCase$base_release(backendUseCase));
  }
}
