package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetSelectedBillingContactFlowUseCase from the held providers; none is read until get().
 */
public final class GetSelectedBillingContactFlowUseCase_Factory implements Factory<GetSelectedBillingContactFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public GetSelectedBillingContactFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public GetSelectedBillingContactFlowUseCase get() {
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static GetSelectedBillingContactFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new GetSelectedBillingContactFlowUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider);
  }

  public static GetSelectedBillingContactFlowUseCase newInstance(CoroutineDispatchers dispatchers, BillingContactsRepository billingContactsRepository) {
    return new GetSelectedBillingContactFlowUseCase(dispatchers, billingContactsRepository);
  }
}
