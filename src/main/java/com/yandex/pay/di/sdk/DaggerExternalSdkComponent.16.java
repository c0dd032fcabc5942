package com.yandex.pay.di.sdk;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.button.PayButtonStoreHost;
import com.yandex.pay.base.button.PayButtonStoreHostImpl;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wiring for the external SDK: nested factories and component implementations pass the SDK,
 * session and activity component instances down to child components. Raw and unchecked provider
 * types are used throughout, hence the suppression.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerExternalSdkComponent {

  // Factory for the change-split-card child component. It captures the three parent components,
  // and each create call builds a new child bound to those same parents.
  private static final class ChangeSplitCardComponentFactory implements ChangeSplitCardComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ChangeSplitCardComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public ChangeSplitCardComponent create() {
      return new ChangeSplitCardComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Factory for the splash child component. Each create call builds a new child that shares the
  // captured SDK, session and activity components.
  private static final class SplashComponentFactory implements SplashComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private SplashComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public SplashComponent create() {
      return new SplashComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Factory for the one-button-payment child component. Each create call builds a new child that
  // shares the captured parents.
  private static final class OneButtonPaymentComponentFactory implements OneButtonPaymentComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private OneButtonPaymentComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public OneButtonPaymentComponent create() {
      return new OneButtonPaymentComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Child component for the external link screen. It is created with one SDK, session and activity
  // component and keeps references to all three.
  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private Provider<ExternalLinkViewModel.Factory> factoryProvider;

    private ExternalLinkViewModel_Factory externalLinkViewModelProvider;

    private ExternalLinkComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      // Providers must be assigned here, before any getter runs. Until initialize completes,
      // factoryProvider is null.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view model needs only store config and the web view facade from the SDK component,
      // plus the fullscreen router from the activity component. The session component is held but
      // not read here.
      this.externalLinkViewModelProvider = ExternalLinkViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.webViewFacadeProvider);
      this.factoryProvider = ExternalLinkViewModel_Factory_Impl.create(externalLinkViewModelProvider);
    }

    @Override
    public ExternalLinkViewModel.Factory getViewModelFactory() {
      // Returns whatever the provider yields for each call. Callers should not assume a new
      // factory per call or a shared one beyond what that provider does.
      return factoryProvider.get();
    }
  }

  // Child component for the cashback info screen. It is built from one SDK, session and activity
  // component, and it exposes one view model factory.
  private static final class CashbackComponentImpl implements CashbackComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CashbackComponentImpl cashbackComponentImpl = this;

    private Provider<CashbackViewModel.Factory> factoryProvider;

    private Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

    private CashbackViewModel_Factory cashbackViewModelProvider;

    private CashbackComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The limits use case must exist before the view model factory that takes it. Only the
      // repository and metrica providers are shared from the session component.
      this.getCashbackLimitsUseCaseProvider = GetCashbackLimitsUseCase_Factory.create(externalSessionComponentImpl.cashbackRepositoryImplProvider);
      this.cashbackViewModelProvider = CashbackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getCashbackLimitsUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.factoryProvider = CashbackViewModel_Factory_Impl.create(cashbackViewModelProvider);
    }

    @Override
    public CashbackViewModel.Factory getCashbackViewModelFactory() {
      return factoryProvider.get();
    }
  }

  // Child component for the billing contacts screens. It exposes three view model factories built
  // from one provider graph. Repositories, metrica and validators come from the session component,
  // dispatchers and store config from the SDK component, and routers from the activity component.
  private static final class BillingContactListComponentImpl implements BillingContactListComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final BillingContactListComponentImpl billingContactListComponentImpl = this;

    private Provider<BillingContactListViewModel.Factory> factoryProvider;

    private Provider<EditContactViewModel.Factory> factoryProvider2;

    private Provider<CreateBillingContactViewModel.Factory> factoryProvider3;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<CreateContactUseCase> createContactUseCaseProvider;

    private Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

    private Provider<RemoveContactUseCase> removeContactUseCaseProvider;

    private Provider<UpdateContactUseCase> updateContactUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private BillingContactListViewModel_Factory billingContactListViewModelProvider;

    private EditContactViewModel_Factory editContactViewModelProvider;

    private CreateBillingContactViewModel_Factory createBillingContactViewModelProvider;

    private BillingContactListComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The order here matters. Each factory takes the current value of the provider fields it is
      // given, so a provider must be assigned before any line that passes it on. Moving a line
      // above the one that assigns its input would hand in null.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      // The flow use case wraps the state-flow provider assigned just above, and the repository
      // comes from the session component. Neither provider is memoized here, so each get() on them
      // produces a new use case.
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getOwnerServiceUseCaseProvider = GetOwnerServiceUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.isBillingContactMutableUseCaseProvider = IsBillingContactMutableUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getOwnerServiceUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Depends on updateBillingIdSettingsUseCaseProvider, so it must stay below that assignment.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      this.billingContactListViewModelProvider = BillingContactListViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
      this.factoryProvider = BillingContactListViewModel_Factory_Impl.create(billingContactListViewModelProvider);
      // Must be assigned before the create, remove and update contact use cases, since all three
      // take it as input.
      this.mapContactChangesErrorUseCaseProvider = MapContactChangesErrorUseCase_Factory.create(externalSessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider);
      this.createContactUseCaseProvider = com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.contactsRepositoryImplProvider, externalSessionComponentImpl.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.removeContactUseCaseProvider = RemoveContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider, externalSessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.updateContactUseCaseProvider = com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider, externalSessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.editContactViewModelProvider = EditContactViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateEmailUseCaseProvider, externalSessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider2 = EditContactViewModel_Factory_Impl.create(editContactViewModelProvider);
      // Uses the bottom-sheet router, while the contact list and edit view models use the
      // fullscreen router. Its providers for select, create, remove, update and required fields
      // are the same provider objects that the other view models use.
      this.createBillingContactViewModelProvider = CreateBillingContactViewModel_Factory.create(selectBillingContactUseCaseProvider, externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateEmailUseCaseProvider, externalSessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider3 = CreateBillingContactViewModel_Factory_Impl.create(createBillingContactViewModelProvider);
    }

    /**
     * The three getters read providers assigned in initialize, so they must not be reached before
     * construction finishes.
     */
    @Override
    public BillingContactListViewModel.Factory getBillingContactListViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public EditContactViewModel.Factory getEditBillingContactViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public CreateBillingContactViewModel.Factory getCreateBillingContactViewModelFactory() {
      return factoryProvider3.get();
    }
  }

  // Button component. It has no activity component: it is built from the SDK and session
  // components plus a caller-supplied coroutine scope that every host it returns runs in.
  private static final class YPayButtonComponentImpl implements YPayButtonComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final YPayButtonComponentImpl yPayButtonComponentImpl = this;

    private Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

    private Provider<PublicDataInteractor> publicDataInteractorProvider;

    private final CoroutineScope buttonCoroutineScope;

    /**
     * The scope is stored before initialize runs, so payButtonStoreHostImpl can read it later. The
     * two providers are set up once here.
     */
    private YPayButtonComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl, CoroutineScope buttonCoroutineScopeParam) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.buttonCoroutineScope = buttonCoroutineScopeParam;

      initialize(buttonCoroutineScopeParam);
    }

    private PayButtonStoreHostImpl payButtonStoreHostImpl() {
      // Builds a new host on every call, always bound to the scope passed in at construction.
      // checkNotNullFromComponent throws a NullPointerException if the store config is null, so
      // the host never receives a null config. The casts are needed because the session providers
      // are read as raw types, which the class-level SuppressWarnings covers.
      return new PayButtonStoreHostImpl(buttonCoroutineScope, Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getStoreConfig()), (Metrica) externalSessionComponentImpl.metricaProvider.get(), buttonCashbackUseCaseProvider.get(), (PaymentDataValidator) externalSessionComponentImpl.bindPaymentDataValidatorProvider.get(), externalSessionComponentImpl.iAuthFacade(), publicDataInteractorProvider.get(), (MerchantData) externalSessionComponentImpl.provideMerchantDataProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineScope buttonCoroutineScopeParam) {
      // Each call to getButtonStoreHost builds a new PayButtonStoreHostImpl, but DoubleCheck
      // memoizes these two providers. So every host from this component shares one
      // ButtonCashbackUseCase and one PublicDataInteractor. Removing the wrapping would give each
      // host its own instances.
      this.buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.buttonCashbackRepositoryImplProvider));
      this.publicDataInteractorProvider = DoubleCheck.provider(PublicDataInteractor_Factory.create(externalSessionComponentImpl.provideMerchantDataProvider, externalSessionComponentImpl.provideGetPublicData$base_releaseProvider));
    }

    @Override
    public PayButtonStoreHost getButtonStoreHost() {
      return payButtonStoreHostImpl();
    }
  }
}
