package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetCurrentSelectedBillingContactUseCase from the held providers; none is read until get().
 */
public final class GetCurrentSelectedBillingContactUseCase_Factory implements Factory<GetCurrentSelectedBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public GetCurrentSelectedBillingContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public GetCurrentSelectedBillingContactUseCase get() {
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static GetCurrentSelectedBillingContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new GetCurrentSelectedBillingContactUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider);
  }

  public static GetCurrentSelectedBillingContactUseCase newInstance(CoroutineDispatchers dispatchers, BillingContactsRepository billingContactsRepository) {
    return new GetCurrentSelectedBillingContactUseCase(dispatchers, billingContactsRepository);
  }
}
