/*
 * Builds EditContactViewModel for Dagger's assisted injection. It keeps a Provider for each graph
 * dependency, and get combines the values those providers return at that moment with the caller's
 * SavedStateHandle. The static create builds the factory from the same providers. newInstance
 * calls the constructor directly with every argument, in the constructor's order.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditContactViewModel_Factory {
  // Providers are stored instead of values, so each get asks them again; whether that returns a
  // new or a shared object depends on how the graph binds each type.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<RemoveContactUseCase> removeContactUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  // Takes the nine graph dependencies. The SavedStateHandle is not among them because it is passed
  // to each get instead.
  public EditContactViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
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

  // The handle goes in third, between the router and metrica, matching the constructor's parameter
  // order. These arguments are positional, so any reordering of the constructor's parameters has
  // to be repeated here and in newInstance.
  public EditContactViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), savedStateHandle, metricaProvider.get(), createContactUseCaseProvider.get(), removeContactUseCaseProvider.get(), updateContactUseCaseProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateEmailUseCaseProvider.get(), validatePhoneUseCaseProvider.get());
  }

  // A static way to build the factory from the same nine providers, in the same order as the
  // constructor.
  public static EditContactViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    return new EditContactViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
  }

  // Builds the view model from plain values without any providers, which is what get does after
  // resolving them.
  public static EditContactViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router,
      SavedStateHandle savedStateHandle,
      Metrica metrica,
      CreateContactUseCase createContactUseCase,
      RemoveContactUseCase removeContactUseCase,
      UpdateContactUseCase updateContactUseCase,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase,
      ValidateEmailUseCase validateEmailUseCase,
      ValidatePhoneUseCase validatePhoneUseCase) {
    // The router is passed as a FullscreenRouter, which the base class keeps as its Router.
    return new EditContactViewModel(storeConfig, router, savedStateHandle, metrica, createContactUseCase, removeContactUseCase, updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCase, validatePhoneUseCase);
  }
}
