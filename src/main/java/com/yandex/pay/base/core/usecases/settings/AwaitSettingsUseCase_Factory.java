/*
 * Dagger factory for AwaitSettingsUseCase, which gets GetSettingsStateFlowUseCase, the source of
 * the user-settings state flow, and coroutine dispatchers.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AwaitSettingsUseCase from the held providers; none is read until get().
 */
public final class AwaitSettingsUseCase_Factory implements Factory<AwaitSettingsUseCase> {
  /**
   * Here the flow use case comes before the dispatchers, the reverse of the other settings
   * factories, and every method below keeps that order.
   */
  private final Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public AwaitSettingsUseCase_Factory(Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    this.getSettingsStateFlowUseCaseProvider = getSettingsStateFlowUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call reads both providers and returns a new use case.
   */
  @Override
  public AwaitSettingsUseCase get() {
    return newInstance(getSettingsStateFlowUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AwaitSettingsUseCase_Factory create(Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    return new AwaitSettingsUseCase_Factory(getSettingsStateFlowUseCaseProvider, dispatchersProvider);
  }

  /**
   * Takes ready values in constructor order, flow use case then dispatchers; the two types differ,
   * so a swapped call fails to compile.
   */
  public static AwaitSettingsUseCase newInstance(GetSettingsStateFlowUseCase getSettingsStateFlowUseCase, CoroutineDispatchers dispatchers) {
    return new AwaitSettingsUseCase(getSettingsStateFlowUseCase, dispatchers);
  }
}
