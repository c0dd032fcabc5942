/*
 * Supplies GetBillingContactsFlowUseCase to the dependency graph from two providers: the
 * dispatchers and the state-flow use case whose states it maps. get() reads both and passes them
 * to newInstance, the only place here that calls the constructor, while create is a static form of
 * the constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetBillingContactsFlowUseCase from the held providers; none is read until get().
 */
public final class GetBillingContactsFlowUseCase_Factory implements Factory<GetBillingContactsFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

  public GetBillingContactsFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsStateFlowUseCaseProvider = getBillingContactsStateFlowUseCaseProvider;
  }

  @Override
  public GetBillingContactsFlowUseCase get() {
    // Reads both providers again on each call and always returns a new use case, since newInstance
    // uses new.
    return newInstance(dispatchersProvider.get(), getBillingContactsStateFlowUseCaseProvider.get());
  }

  public static GetBillingContactsFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider) {
    return new GetBillingContactsFlowUseCase_Factory(dispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
  }

  /**
   * Takes ready instances and forwards them in constructor order, skipping the providers.
   */
  public static GetBillingContactsFlowUseCase newInstance(CoroutineDispatchers dispatchers, GetBillingContactsStateFlowUseCase getBillingContactsStateFlowUseCase) {
    return new GetBillingContactsFlowUseCase(dispatchers, getBillingContactsStateFlowUseCase);
  }
}
