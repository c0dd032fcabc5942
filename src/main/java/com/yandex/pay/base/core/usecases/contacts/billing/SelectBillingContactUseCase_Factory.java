/*
 * Supplies SelectBillingContactUseCase from three providers: the dispatchers, a
 * BillingContactsRepository (the same type GetBillingContactsStateFlowUseCase reads its state flow
 * from) and UpdateBillingIdSettingsUseCase. The constructor and create only store the providers,
 * so building the factory makes no dependency. get() reads the three providers in constructor
 * order and passes the results to newInstance, which calls the use case's constructor. The use
 * case built here is in turn one of the dependencies that
 * GetBillingContactCandidateUseCase_Factory takes.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SelectBillingContactUseCase from the held providers; none is read until get().
 */
public final class SelectBillingContactUseCase_Factory implements Factory<SelectBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  private final Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

  public SelectBillingContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider, Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
    this.updateBillingIdSettingsUseCaseProvider = updateBillingIdSettingsUseCaseProvider;
  }

  @Override
  public SelectBillingContactUseCase get() {
    // Each call reads all three providers again and returns a new use case. Whether it shares a
    // repository with the state-flow use case depends on what the repository provider returns.
    return newInstance(dispatchersProvider.get(), billingContactsRepositoryProvider.get(), updateBillingIdSettingsUseCaseProvider.get());
  }

  public static SelectBillingContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider, Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider) {
    return new SelectBillingContactUseCase_Factory(dispatchersProvider, billingContactsRepositoryProvider, updateBillingIdSettingsUseCaseProvider);
  }

  /**
   * Takes ready instances in constructor order, so the use case can be built without providers.
   */
  public static SelectBillingContactUseCase newInstance(CoroutineDispatchers dispatchers, BillingContactsRepository billingContactsRepository, UpdateBillingIdSettingsUseCase updateBillingIdSettingsUseCase) {
    return new SelectBillingContactUseCase(dispatchers, billingContactsRepository, updateBillingIdSettingsUseCase);
  }
}
