package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds IsBillingContactRequiredUseCase from the held providers; none is read until get().
 */
public final class IsBillingContactRequiredUseCase_Factory implements Factory<IsBillingContactRequiredUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  public IsBillingContactRequiredUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
  }

  @Override
  public IsBillingContactRequiredUseCase get() {
    return newInstance(dispatchersProvider.get(), requiredFieldsRepositoryProvider.get());
  }

  public static IsBillingContactRequiredUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider) {
    return new IsBillingContactRequiredUseCase_Factory(dispatchersProvider, requiredFieldsRepositoryProvider);
  }

  public static IsBillingContactRequiredUseCase newInstance(CoroutineDispatchers dispatchers, RequiredFieldsRepository requiredFieldsRepository) {
    return new IsBillingContactRequiredUseCase(dispatchers, requiredFieldsRepository);
  }
}
