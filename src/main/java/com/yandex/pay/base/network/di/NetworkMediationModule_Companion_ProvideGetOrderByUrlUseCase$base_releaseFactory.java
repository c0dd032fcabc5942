/*
 * Supplies GetOrderByUrlUseCase to Dagger through NetworkMediationModule, which receives a
 * BackendGetOrderByUrlUseCase. Only the backend provider is stored at construction. Each get call
 * reads it and hands the instance to the module's provider method. Whether the backend use case is
 * shared between calls therefore depends on how that provider is scoped, not on this factory.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideGetOrderByUrlUseCase.
 */
public final class NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory implements Factory<GetOrderByUrlUseCase> {
  private final Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory(Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetOrderByUrlUseCase get() {
    return provideGetOrderByUrlUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory create(Provider<BackendGetOrderByUrlUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetOrderByUrlUseCase provideGetOrderByUrlUseCase$base_release(BackendGetOrderByUrlUseCase backendUseCase) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // passed on to the code that asked for the use case.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetOrderByUrlUseCase$base_release(backendUseCase));
  }
}
