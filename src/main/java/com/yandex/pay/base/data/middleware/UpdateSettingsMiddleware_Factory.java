/*
 * Supplies Dagger with UpdateSettingsMiddleware, which takes the settings state flow use case and
 * UpdateUserSettingsUseCase.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateSettingsMiddleware from the held providers; none is read until get().
 */
public final class UpdateSettingsMiddleware_Factory implements Factory<UpdateSettingsMiddleware> {
  /**
   * GetSettingsStateFlowUseCase returns UserSettingsRepository.stateFlow unchanged, so this is the
   * middleware's view of the user settings.
   */
  private final Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

  private final Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  public UpdateSettingsMiddleware_Factory(Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider, Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    this.getSettingsStateFlowUseCaseProvider = getSettingsStateFlowUseCaseProvider;
    this.updateUserSettingsUseCaseProvider = updateUserSettingsUseCaseProvider;
  }

  /**
   * Reads both providers on each call and returns a new middleware; no instance is kept here.
   */
  @Override
  public UpdateSettingsMiddleware get() {
    return newInstance(getSettingsStateFlowUseCaseProvider.get(), updateUserSettingsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor: the flow use case first, then the update use case.
   */
  public static UpdateSettingsMiddleware_Factory create(Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider, Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    return new UpdateSettingsMiddleware_Factory(getSettingsStateFlowUseCaseProvider, updateUserSettingsUseCaseProvider);
  }

  /**
   * Builds from ready values in constructor order; the two types differ, so swapping them fails to
   * compile.
   */
  public static UpdateSettingsMiddleware newInstance(GetSettingsStateFlowUseCase getSettingsStateFlowUseCase, UpdateUserSettingsUseCase updateUserSettingsUseCase) {
    return new UpdateSettingsMiddleware(getSettingsStateFlowUseCase, updateUserSettingsUseCase);
  }
}
