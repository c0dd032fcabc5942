/*
 * Dagger Factory for ValidatePhoneUseCase. Each get() resolves the dispatchers Provider and builds
 * a new validator through newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ValidatePhoneUseCase from the held providers; none is read until get().
 */
public final class ValidatePhoneUseCase_Factory implements Factory<ValidatePhoneUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public ValidatePhoneUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidatePhoneUseCase get() {
    // A new validator per call, bound to the default dispatcher of the resolved dispatchers.
    return newInstance(dispatchersProvider.get());
  }

  public static ValidatePhoneUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ValidatePhoneUseCase_Factory(dispatchersProvider);
  }

  public static ValidatePhoneUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new ValidatePhoneUseCase(dispatchers);
  }
}
