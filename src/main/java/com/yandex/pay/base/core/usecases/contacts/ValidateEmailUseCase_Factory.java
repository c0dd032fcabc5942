/*
 * Dagger Factory for ValidateEmailUseCase. Its single dispatchers Provider is resolved on each
 * get(), and the result is passed to newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ValidateEmailUseCase from the held providers; none is read until get().
 */
public final class ValidateEmailUseCase_Factory implements Factory<ValidateEmailUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public ValidateEmailUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    // A new validator per call; it runs on the default dispatcher taken from this value.
    return newInstance(dispatchersProvider.get());
  }

  public static ValidateEmailUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ValidateEmailUseCase_Factory(dispatchersProvider);
  }

  public static ValidateEmailUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new ValidateEmailUseCase(dispatchers);
  }
}
