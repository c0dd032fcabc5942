/*
 * Dagger Factory for ValidateContactUseCase. It keeps providers for the dispatchers and for the
 * phone and email validators, and each get() resolves all three and passes them to newInstance in
 * constructor order: dispatchers, phone, email.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ValidateContactUseCase from the held providers; none is read until get().
 */
public final class ValidateContactUseCase_Factory implements Factory<ValidateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  public ValidateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider, Provider<ValidateEmailUseCase> validateEmailUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
  }

  @Override
  public ValidateContactUseCase get() {
    // Each call builds a new validator; the phone Provider is read before the email one, matching
    // the constructor.
    return newInstance(dispatchersProvider.get(), validatePhoneUseCaseProvider.get(), validateEmailUseCaseProvider.get());
  }

  public static ValidateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider, Provider<ValidateEmailUseCase> validateEmailUseCaseProvider) {
    return new ValidateContactUseCase_Factory(dispatchersProvider, validatePhoneUseCaseProvider, validateEmailUseCaseProvider);
  }

  /**
   * The phone validator comes before the email validator here, in the reverse of their order
   * inside the NAME/EMAIL/PHONE check.
   */
  public static ValidateContactUseCase newInstance(CoroutineDispatchers dispatchers, ValidatePhoneUseCase validatePhoneUseCase, ValidateEmailUseCase validateEmailUseCase) {
    return new ValidateContactUseCase(dispatchers, validatePhoneUseCase, validateEmailUseCase);
  }
}
