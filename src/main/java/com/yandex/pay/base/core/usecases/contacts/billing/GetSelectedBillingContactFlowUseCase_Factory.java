/*
 * Supplies GetSelectedBillingContactFlowUseCase from two providers: the dispatchers and
 * GetBillingContactsFlowUseCase. The constructor and create store the providers unread. get()
 * reads both and hands them to newInstance, the only place here that calls the use case's
 * constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetSelectedBillingContactFlowUseCase from the held providers; none is read until get().
 */
public final class GetSelectedBillingContactFlowUseCase_Factory implements Factory<GetSelectedBillingContactFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * This is the same dependency type that GetCurrentBillingContactsUseCase_Factory takes; whether
   * both receive one instance depends on the provider passed in.
   */
  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  public GetSelectedBillingContactFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
  }

  @Override
  public GetSelectedBillingContactFlowUseCase get() {
    // Each call reads both providers again and returns a new use case.
    return newInstance(dispatchersProvider.get(), getBillingContactsFlowUseCaseProvider.get());
  }

  public static GetSelectedBillingContactFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    return new GetSelectedBillingContactFlowUseCase_Factory(dispatchersProvider, getBillingContactsFlowUseCaseProvider);
  }

  public static GetSelectedBillingContactFlowUseCase newInstance(CoroutineDispatchers dispatchers, GetBillingContactsFlowUseCase getBillingContactsFlowUseCase) {
    return new GetSelectedBillingContactFlowUseCase(dispatchers, getBillingContactsFlowUseCase);
  }
}
