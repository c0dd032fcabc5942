/*
 * Supplies IsBillingContactRequiredUseCase from two providers: the dispatchers and
 * GetCurrentRequiredFieldsUseCase, the same required-fields dependency that
 * GetBillingContactCandidateUseCase_Factory takes. The constructor and create keep the providers
 * unread. get() reads both and passes them to newInstance, which calls the use case's constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds IsBillingContactRequiredUseCase from the held providers; none is read until get().
 */
public final class IsBillingContactRequiredUseCase_Factory implements Factory<IsBillingContactRequiredUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  public IsBillingContactRequiredUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
  }

  @Override
  public IsBillingContactRequiredUseCase get() {
    // Each call reads both providers again and always returns a new use case, since newInstance
    // uses new.
    return newInstance(dispatchersProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get());
  }

  public static IsBillingContactRequiredUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider) {
    return new IsBillingContactRequiredUseCase_Factory(dispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
  }

  /**
   * Forwards ready instances in constructor order, bypassing the providers.
   */
  public static IsBillingContactRequiredUseCase newInstance(CoroutineDispatchers dispatchers, GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase) {
    return new IsBillingContactRequiredUseCase(dispatchers, getCurrentRequiredFieldsUseCase);
  }
}
