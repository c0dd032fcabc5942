/*
 * Supplies Dagger with GetRequiredFieldsFlowUseCase instances, wiring a dispatchers provider and a
 * RequiredFieldsRepository provider into the constructor.
 */
package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetRequiredFieldsFlowUseCase from the held providers; none is read until get().
 */
public final class GetRequiredFieldsFlowUseCase_Factory implements Factory<GetRequiredFieldsFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The repository read from here supplies the stateFlow that the use case returns as is.
   */
  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  public GetRequiredFieldsFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
  }

  /**
   * Reads both providers on each call and returns a new use case each time; no instance is held
   * here.
   */
  @Override
  public GetRequiredFieldsFlowUseCase get() {
    return newInstance(dispatchersProvider.get(), requiredFieldsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; providers go in the same order get() later passes their
   * values on.
   */
  public static GetRequiredFieldsFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider) {
    return new GetRequiredFieldsFlowUseCase_Factory(dispatchersProvider, requiredFieldsRepositoryProvider);
  }

  /**
   * Builds directly from ready values; dispatchers come first, as in the Kotlin constructor.
   */
  public static GetRequiredFieldsFlowUseCase newInstance(CoroutineDispatchers dispatchers, RequiredFieldsRepository requiredFieldsRepository) {
    return new GetRequiredFieldsFlowUseCase(dispatchers, requiredFieldsRepository);
  }
}
