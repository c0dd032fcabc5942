/*
 * Gives Dagger a GetPublicDataUseCase that NetworkMediationModule produces from a
 * BackendGetPublicDataUseCase. The factory keeps just the backend provider, and each get reads it
 * and runs the module's provider method on the result. The static method can also be called
 * directly with a ready backend use case, which skips the provider.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideGetPublicData.
 */
public final class NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory implements Factory<GetPublicDataUseCase> {
  private final Provider<BackendGetPublicDataUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory(Provider<BackendGetPublicDataUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetPublicDataUseCase get() {
    return provideGetPublicData$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory create(Provider<BackendGetPublicDataUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetPublicDataUseCase provideGetPublicData$base_release(BackendGetPublicDataUseCase backendUseCase) {
    // The call fails with a NullPointerException when the module method returns null, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetPublicData$base_release(backendUseCase));
  }
}
