/*
 * Provides an UpdateUserSettingsUseCase: get() resolves a BackendUpdateUserSettingsUseCase from
 * the stored provider and sends it through the module companion's provides method. The result is
 * null-checked, and nothing is resolved before the first get() call.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesUpdateUserSettingsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory implements Factory<UpdateUserSettingsUseCase> {
  /**
   * Kept as a provider so that each get() performs its own lookup rather than reusing a captured
   * instance.
   */
  private final Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider;

  /**
   * Only records the provider; construction cannot trigger backend creation.
   */
  public NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory(Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Resolves the backend use case first, then delegates to the static method holding the mapping
   * and the null check.
   */
  @Override
  public UpdateUserSettingsUseCase get() {
    return providesUpdateUserSettingsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory create(Provider<BackendUpdateUserSettingsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * A null return from the companion makes checkNotNullFromProvides throw NullPointerException
   * instead of passing null along.
   */
  public static UpdateUserSettingsUseCase providesUpdateUserSettingsUseCase$base_release(BackendUpdateUserSettingsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesUpdateUserSettingsUseCase$base_release(backendUseCase));
  }
}
