/*
 * Supplies GetCurrentBillingContactsUseCase from two providers: the dispatchers and
 * GetBillingContactsFlowUseCase, which it takes as its one other dependency. The constructor and
 * create only store the providers. get() reads them and passes them to newInstance, which calls
 * the use case's constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetCurrentBillingContactsUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentBillingContactsUseCase_Factory implements Factory<GetCurrentBillingContactsUseCase> {
  // Like the second provider field, this is read only inside get(), once per call.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  public GetCurrentBillingContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
  }

  @Override
  public GetCurrentBillingContactsUseCase get() {
    // Reads both providers on every call and always returns a new use case.
    return newInstance(dispatchersProvider.get(), getBillingContactsFlowUseCaseProvider.get());
  }

  public static GetCurrentBillingContactsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider) {
    return new GetCurrentBillingContactsUseCase_Factory(dispatchersProvider, getBillingContactsFlowUseCaseProvider);
  }

  // Forwards ready instances in constructor order, bypassing the providers.
  public static GetCurrentBillingContactsUseCase newInstance(CoroutineDispatchers dispatchers, GetBillingContactsFlowUseCase getBillingContactsFlowUseCase) {
    return new GetCurrentBillingContactsUseCase(dispatchers, getBillingContactsFlowUseCase);
  }
}
