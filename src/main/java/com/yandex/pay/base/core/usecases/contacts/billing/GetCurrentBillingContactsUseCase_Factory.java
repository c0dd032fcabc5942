package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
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
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public GetCurrentBillingContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  @Override
  public GetCurrentBillingContactsUseCase get() {
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get());
  }

  public static GetCurrentBillingContactsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new GetCurrentBillingContactsUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider);
  }

  public static GetCurrentBillingContactsUseCase newInstance(CoroutineDispatchers dispatchers, BillingContactsRepository billingContactsRepository) {
    return new GetCurrentBillingContactsUseCase(dispatchers, billingContactsRepository);
  }
}
