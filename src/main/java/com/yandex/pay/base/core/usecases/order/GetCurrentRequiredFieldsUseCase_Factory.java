/*
 * Dagger factory for GetCurrentRequiredFieldsUseCase, supplying coroutine dispatchers and the flow
 * use case whose first value that use case returns.
 */
package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCurrentRequiredFieldsUseCase from the held providers; none is read until get().
 */
public final class GetCurrentRequiredFieldsUseCase_Factory implements Factory<GetCurrentRequiredFieldsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  public GetCurrentRequiredFieldsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
  }

  /**
   * Each call reads both providers again and returns a new use case; this class caches no
   * instance.
   */
  @Override
  public GetCurrentRequiredFieldsUseCase get() {
    return newInstance(dispatchersProvider.get(), getRequiredFieldsFlowUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the order get() passes their
   * values on.
   */
  public static GetCurrentRequiredFieldsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider) {
    return new GetCurrentRequiredFieldsUseCase_Factory(dispatchersProvider, getRequiredFieldsFlowUseCaseProvider);
  }

  /**
   * Builds the use case straight from ready values without any provider; arguments follow the
   * Kotlin constructor, dispatchers first.
   */
  public static GetCurrentRequiredFieldsUseCase newInstance(CoroutineDispatchers dispatchers, GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase) {
    return new GetCurrentRequiredFieldsUseCase(dispatchers, getRequiredFieldsFlowUseCase);
  }
}
