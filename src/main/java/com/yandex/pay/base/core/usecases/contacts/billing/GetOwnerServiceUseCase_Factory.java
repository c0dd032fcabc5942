/*
 * Supplies GetOwnerServiceUseCase, whose only dependency is the dispatchers. get() reads the
 * single provider and passes the result to newInstance, which calls the constructor, while create
 * is a static form of the constructor.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOwnerServiceUseCase_Factory implements Factory<GetOwnerServiceUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public GetOwnerServiceUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOwnerServiceUseCase get() {
    // Reads the provider again on each call and always returns a new use case.
    return newInstance(dispatchersProvider.get());
  }

  public static GetOwnerServiceUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new GetOwnerServiceUseCase_Factory(dispatchersProvider);
  }

  public static GetOwnerServiceUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new GetOwnerServiceUseCase(dispatchers);
  }
}
