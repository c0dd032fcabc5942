/*
 * Supplies GetBillingContactsStateFlowUseCase from two providers: the dispatchers and the
 * BillingContactsRepository whose state flow the use case exposes. get() reads both providers and
 * forwards them to newInstance, which alone calls the constructor, and create only wraps the
 * constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetBillingContactsStateFlowUseCase from the held providers; none is read until get().
 */
public final class GetBillingContactsStateFlowUseCase_Factory implements Factory<GetBillingContactsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public GetBillingContactsStateFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public GetBillingContactsStateFlowUseCase get() {
    // Each call reads both providers again and builds a new use case. Whether it shares the
    // repository with other objects depends on what the repository provider returns.
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static GetBillingContactsStateFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new GetBillingContactsStateFlowUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider);
  }

  /**
   * Forwards ready instances in constructor order without touching any provider.
   */
  public static GetBillingContactsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers, BillingContactsRepository billingContactsRepository) {
    return new GetBillingContactsStateFlowUseCase(dispatchers, billingContactsRepository);
  }
}
