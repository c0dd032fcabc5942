/*
 * Dagger factory for UpdateBillingContactsMiddleware, which depends on five things: the contacts
 * state, the required-fields flow, settings awaiting, contact validation and the billing contacts
 * repository. Its get() reads each provider once per call, in the constructor's order, and returns
 * a new middleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateBillingContactsMiddleware from the held providers; none is read until get().
 */
public final class UpdateBillingContactsMiddleware_Factory implements Factory<UpdateBillingContactsMiddleware> {
  private final Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

  /**
   * The same GetRequiredFieldsFlowUseCase that returns RequiredFieldsRepository.stateFlow
   * unchanged, so the middleware gets that repository's flow directly.
   */
  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  /**
   * AwaitSettingsUseCase is built from GetSettingsStateFlowUseCase, the flow over
   * UserSettingsRepository's state.
   */
  private final Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

  private final Provider<ValidateContactUseCase> validateContactUseCaseProvider;

  /**
   * The billing contacts repository comes last, after all four use cases, in every method below.
   */
  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  public UpdateBillingContactsMiddleware_Factory(Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider, Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider, Provider<ValidateContactUseCase> validateContactUseCaseProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    this.getContactsStateFlowUseCaseProvider = getContactsStateFlowUseCaseProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
    this.awaitSettingsUseCaseProvider = awaitSettingsUseCaseProvider;
    this.validateContactUseCaseProvider = validateContactUseCaseProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
  }

  /**
   * Five provider reads per call; each get() makes a fresh middleware from whatever each provider
   * hands back.
   */
  @Override
  public UpdateBillingContactsMiddleware get() {
    return newInstance(getContactsStateFlowUseCaseProvider.get(), getRequiredFieldsFlowUseCaseProvider.get(), awaitSettingsUseCaseProvider.get(), validateContactUseCaseProvider.get(), billingContactsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; with five parameters, this order has to stay in step
   * with newInstance and the Kotlin constructor. Because all five types differ, a misordering
   * fails to compile rather than passing silently.
   */
  public static UpdateBillingContactsMiddleware_Factory create(Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider, Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider, Provider<ValidateContactUseCase> validateContactUseCaseProvider, Provider<BillingContactsRepository> billingContactsRepositoryProvider) {
    return new UpdateBillingContactsMiddleware_Factory(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, billingContactsRepositoryProvider);
  }

  /**
   * Builds from five ready values in constructor order, without any provider.
   */
  public static UpdateBillingContactsMiddleware newInstance(GetContactsStateFlowUseCase getContactsStateFlowUseCase, GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase, AwaitSettingsUseCase awaitSettingsUseCase, ValidateContactUseCase validateContactUseCase, BillingContactsRepository billingContactsRepository) {
    return new UpdateBillingContactsMiddleware(getContactsStateFlowUseCase, getRequiredFieldsFlowUseCase, awaitSettingsUseCase, validateContactUseCase, billingContactsRepository);
  }
}
