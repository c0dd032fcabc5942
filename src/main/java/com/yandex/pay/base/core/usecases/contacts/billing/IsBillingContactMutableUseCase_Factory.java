/*
 * Supplies IsBillingContactMutableUseCase from two providers: the dispatchers and
 * GetOwnerServiceUseCase, which has its own factory taking only the dispatchers. get() reads both
 * providers and hands them to newInstance, which calls the constructor, and create is a static
 * form of the constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsBillingContactMutableUseCase_Factory implements Factory<IsBillingContactMutableUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  // Read inside get() only; if it is backed by GetOwnerServiceUseCase_Factory, each read builds a
  // new owner-service use case.
  private final Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider;

  public IsBillingContactMutableUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getOwnerServiceUseCaseProvider = getOwnerServiceUseCaseProvider;
  }

  @Override
  public IsBillingContactMutableUseCase get() {
    // Every call reads both providers again and returns a new use case.
    return newInstance(dispatchersProvider.get(), getOwnerServiceUseCaseProvider.get());
  }

  public static IsBillingContactMutableUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider) {
    return new IsBillingContactMutableUseCase_Factory(dispatchersProvider, getOwnerServiceUseCaseProvider);
  }

  public static IsBillingContactMutableUseCase newInstance(CoroutineDispatchers dispatchers,
      GetOwnerServiceUseCase getOwnerServiceUseCase) {
    return new IsBillingContactMutableUseCase(dispatchers, getOwnerServiceUseCase);
  }
}
