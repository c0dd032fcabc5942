/*
 * Supplies GetCurrentSelectedBillingContactUseCase from two providers: the dispatchers and
 * GetSelectedBillingContactFlowUseCase, its one other dependency. Building the factory, through
 * the constructor or create, stores the providers without calling them. get() reads both and
 * forwards them to newInstance, which calls the constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCurrentSelectedBillingContactUseCase from the held providers; none is read until get().
 */
public final class GetCurrentSelectedBillingContactUseCase_Factory implements Factory<GetCurrentSelectedBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

  /**
   * Keeps the providers unread, so no dependency is made until get() runs.
   */
  public GetCurrentSelectedBillingContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getSelectedBillingContactFlowUseCaseProvider = getSelectedBillingContactFlowUseCaseProvider;
  }

  @Override
  public GetCurrentSelectedBillingContactUseCase get() {
    // Every call reads both providers again and returns a new use case object.
    return newInstance(dispatchersProvider.get(), getSelectedBillingContactFlowUseCaseProvider.get());
  }

  public static GetCurrentSelectedBillingContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider) {
    return new GetCurrentSelectedBillingContactUseCase_Factory(dispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
  }

  /**
   * Takes ready instances in constructor order, so callers that already hold them need no
   * providers.
   */
  public static GetCurrentSelectedBillingContactUseCase newInstance(CoroutineDispatchers dispatchers, GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase) {
    return new GetCurrentSelectedBillingContactUseCase(dispatchers, getSelectedBillingContactFlowUseCase);
  }
}
