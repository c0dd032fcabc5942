/*
 * Provides GetSplitPlansUseCase to Dagger by passing a BackendGetSplitPlansUseCase to the
 * NetworkMediationModule provider method. The backend provider is held unread until get is called.
 * get then fetches one backend instance per call and returns whatever the module makes from it.
 * create and the constructor do the same work, and the static method serves callers that already
 * hold a backend use case.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideGetSplitPlans.
 */
public final class NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory implements Factory<GetSplitPlansUseCase> {
  private final Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory(Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetSplitPlansUseCase get() {
    return provideGetSplitPlans$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory create(Provider<BackendGetSplitPlansUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetSplitPlansUseCase provideGetSplitPlans$base_release(BackendGetSplitPlansUseCase backendUseCase) {
    // A null returned by the module is rejected here with a NullPointerException, so callers
    // always receive a non-null use case.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetSplitPlans$base_release(backendUseCase));
  }
}
