/*
 * Builds GetBillingContactCandidateUseCase for the dependency graph out of six providers: the
 * dispatchers, the current required fields, contact validation, the current billing contacts, the
 * currently selected billing contact and the select action. The constructor and create only store
 * the providers, so no dependency is created until get() runs. get() then reads every provider
 * once, in the same order as the use case's constructor parameters, and hands the results to
 * newInstance, the one place here that calls that constructor. Whether two use cases share a
 * dependency depends on what each provider returns, not on this class.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetBillingContactCandidateUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBillingContactCandidateUseCase_Factory implements Factory<GetBillingContactCandidateUseCase> {
  // Like the other five provider fields, this is set once in the constructor and read only inside
  // get(), once per call.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateContactUseCase> validateContactUseCaseProvider;

  private final Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  // Stores the six providers without calling any of them; create and newInstance take their
  // arguments in this same order.
  public GetBillingContactCandidateUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider, Provider<ValidateContactUseCase> validateContactUseCaseProvider, Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider, Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider, Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
    this.validateContactUseCaseProvider = validateContactUseCaseProvider;
    this.getCurrentBillingContactsUseCaseProvider = getCurrentBillingContactsUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
  }

  @Override
  public GetBillingContactCandidateUseCase get() {
    // Every call reads all six providers again and returns a new use case, because newInstance
    // always uses new; the arguments go in the order the constructor declares them.
    return newInstance(dispatchersProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateContactUseCaseProvider.get(), getCurrentBillingContactsUseCaseProvider.get(), getCurrentSelectedBillingContactUseCaseProvider.get(), selectBillingContactUseCaseProvider.get());
  }

  // Static equivalent of the constructor, with the same six providers in the same order.
  public static GetBillingContactCandidateUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider, Provider<ValidateContactUseCase> validateContactUseCaseProvider, Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider, Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider, Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    return new GetBillingContactCandidateUseCase_Factory(dispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
  }

  // Takes ready instances instead of providers and forwards them unchanged, so callers that
  // already hold the dependencies can build the use case without going through get().
  public static GetBillingContactCandidateUseCase newInstance(CoroutineDispatchers dispatchers, GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase, ValidateContactUseCase validateContactUseCase, GetCurrentBillingContactsUseCase getCurrentBillingContactsUseCase, GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase, SelectBillingContactUseCase selectBillingContactUseCase) {
    return new GetBillingContactCandidateUseCase(dispatchers, getCurrentRequiredFieldsUseCase, validateContactUseCase, getCurrentBillingContactsUseCase, getCurrentSelectedBillingContactUseCase, selectBillingContactUseCase);
  }
}
