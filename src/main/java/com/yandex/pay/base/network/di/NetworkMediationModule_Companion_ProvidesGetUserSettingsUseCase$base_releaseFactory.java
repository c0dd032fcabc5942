/*
 * Supplies a GetUserSettingsUseCase: get() resolves a BackendGetUserSettingsUseCase from the
 * stored provider and passes it to the module companion's provides method. The companion's output
 * is null-checked, so this binding never yields null to its consumers.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetUserSettingsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory implements Factory<GetUserSettingsUseCase> {
  /**
   * Consulted afresh on each get() call; instance reuse, if any, depends on the provider.
   */
  private final Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider;

  /**
   * Keeps the provider only; construction triggers no resolution.
   */
  public NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory(Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Fetches first, then delegates, so a failing provider stops the call before the companion runs.
   */
  @Override
  public GetUserSettingsUseCase get() {
    return providesGetUserSettingsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Same as invoking the constructor with this provider.
   */
  public static NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory create(Provider<BackendGetUserSettingsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null return from the companion makes checkNotNullFromProvides throw NullPointerException
   * here.
   */
  public static GetUserSettingsUseCase providesGetUserSettingsUseCase$base_release(BackendGetUserSettingsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserSettingsUseCase$base_release(backendUseCase));
  }
}
