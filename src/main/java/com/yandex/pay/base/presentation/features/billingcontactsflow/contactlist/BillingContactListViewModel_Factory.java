/*
 * Builds BillingContactListViewModel from one provider per constructor argument. get() reads all
 * five providers and passes them to newInstance, create wraps the providers in a new factory, and
 * newInstance calls the constructor directly.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

/**
 * Each get() builds a new view model, whose init starts collecting the billing contacts.
 */
public final class BillingContactListViewModel_Factory {
  /**
   * Supplies the store configuration for the base view model.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * Supplies the router used to go back and to open the contact form.
   */
  private final Provider<FullscreenRouter> routerProvider;

  /**
   * Supplies the flow of billing contacts that the list collects.
   */
  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  /**
   * Supplies the check of whether a contact may be edited.
   */
  private final Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

  /**
   * Supplies the use case that stores the picked contact.
   */
  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  public BillingContactListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
    this.isBillingContactMutableUseCaseProvider = isBillingContactMutableUseCaseProvider;
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
  }

  /**
   * Reads every provider on each call, so whether view models share their use cases depends on how
   * those are bound.
   */
  public BillingContactListViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getBillingContactsFlowUseCaseProvider.get(), isBillingContactMutableUseCaseProvider.get(), selectBillingContactUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the providers in the same order.
   */
  public static BillingContactListViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    return new BillingContactListViewModel_Factory(storeConfigProvider, routerProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
  }

  /**
   * Builds the view model from ready arguments, given in the constructor's order.
   */
  public static BillingContactListViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, GetBillingContactsFlowUseCase getBillingContactsFlowUseCase,
      IsBillingContactMutableUseCase isBillingContactMutableUseCase,
      SelectBillingContactUseCase selectBillingContactUseCase) {
    return new BillingContactListViewModel(storeConfig, router, getBillingContactsFlowUseCase, isBillingContactMutableUseCase, selectBillingContactUseCase);
  }
}
