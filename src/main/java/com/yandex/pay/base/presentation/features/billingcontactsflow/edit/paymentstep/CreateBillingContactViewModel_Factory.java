/*
 * Builds CreateBillingContactViewModel from ten providers, which are kept at construction, plus a
 * SavedStateHandle passed in at call time. Because the handle is a runtime argument, the class
 * does not implement Dagger's Factory interface; its get(handle) is reached through
 * CreateBillingContactViewModel_Factory_Impl. On every call, get pulls one value from each
 * provider and hands them to newInstance, which calls the constructor with the handle in second
 * place. The constructor and create only store the providers, so nothing is resolved until get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateBillingContactViewModel_Factory {
  // Each provider field is read once per get call. Whether that yields a new object or a shared
  // one depends on the provider's scope.
  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<RemoveContactUseCase> removeContactUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  // Stores the providers without calling them, so a provider that would fail only fails later,
  // inside get.
  public CreateBillingContactViewModel_Factory(Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.removeContactUseCaseProvider = removeContactUseCaseProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
  }

  // The handle is the one value not taken from a provider. Two calls with different handles give
  // view models with different saved state while sharing the same providers.
  public CreateBillingContactViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(selectBillingContactUseCaseProvider.get(), savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), createContactUseCaseProvider.get(), removeContactUseCaseProvider.get(), updateContactUseCaseProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateEmailUseCaseProvider.get(), validatePhoneUseCaseProvider.get());
  }

  // Equivalent to the constructor; it lets callers build the factory without using new on it
  // directly.
  public static CreateBillingContactViewModel_Factory create(Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    return new CreateBillingContactViewModel_Factory(selectBillingContactUseCaseProvider, storeConfigProvider, routerProvider, metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
  }

  // Takes resolved objects instead of providers, so a caller that already holds them can build the
  // view model directly. The argument order must match the constructor's, with the handle second.
  public static CreateBillingContactViewModel newInstance(SelectBillingContactUseCase selectBillingContactUseCase,
      SavedStateHandle savedStateHandle,
      StoreConfig storeConfig,
      BottomSheetRouter router,
      Metrica metrica,
      CreateContactUseCase createContactUseCase,
      RemoveContactUseCase removeContactUseCase,
      UpdateContactUseCase updateContactUseCase,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase,
      ValidateEmailUseCase validateEmailUseCase,
      ValidatePhoneUseCase validatePhoneUseCase) {
    return new CreateBillingContactViewModel(selectBillingContactUseCase, savedStateHandle, storeConfig, router, metrica, createContactUseCase, removeContactUseCase, updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCase, validatePhoneUseCase);
  }
}
