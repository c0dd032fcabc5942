/*
 * Supplies a SyncCardUseCase by pulling a BackendSyncCardUseCase from a provider when get() runs
 * and passing it to the module companion's provides method. The companion's return value is
 * null-checked before it leaves the factory.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesSyncCardUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory implements Factory<SyncCardUseCase> {
  /**
   * Resolved on each get() call rather than once, so the factory holds no cached result.
   */
  private final Provider<BackendSyncCardUseCase> backendUseCaseProvider;

  /**
   * Construction only stores the provider.
   */
  public NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory(Provider<BackendSyncCardUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches the backend use case, then hands it to the static helper that maps it and checks for
   * null.
   */
  @Override
  public SyncCardUseCase get() {
    return providesSyncCardUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static path to an identical factory instance.
   */
  public static NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory create(Provider<BackendSyncCardUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null companion result makes checkNotNullFromProvides throw NullPointerException.
   */
  public static SyncCardUseCase providesSyncCardUseCase$base_release(BackendSyncCardUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesSyncCardUseCase$base_release(backendUseCase));
  }
}
