/*
 * Builds the SDK's object graph with Dagger as nested components: one SDK-wide root, one component
 * per payment session, one per activity (keyed by its PaymentData), and short-lived screen
 * components under the activity, plus a pay-button component under the session. Each level is
 * created through a small factory that captures its parent instances, and a child reads its
 * parents' private provider fields directly, so it shares every object a parent memoizes with
 * DoubleCheck. Each initialize method assigns the providers in dependency order, because a
 * provider captured by a later line must already be assigned. Bindings without DoubleCheck
 * construct a new object on every get(). Callers start at factory(), call create at each level and
 * then use the getters, which return routers, view-model factories, the button store host or child
 * factories.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSdkDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.MerchantData;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.button.PayButtonStoreHost;
import com.yandex.pay.base.button.PayButtonStoreHostImpl;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator_Factory;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase_Factory;
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor_Factory;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel_Factory;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger_Factory;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver_Factory;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl_Factory;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository_Factory;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AuthMethodConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.OrderConverters;
import com.yandex.pay.base.network.converters.OrderConverters_Factory;
import com.yandex.pay.base.network.converters.BnplSplitPlanConverter_Factory;
import com.yandex.pay.base.network.converters.BrowserDataConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter_Factory;
import com.yandex.pay.base.network.converters.CardNetworkConverter_Factory;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.UserSettingsConverter_Factory;
import com.yandex.pay.base.network.converters.YaBankConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase;
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase_Factory;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase_Factory;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase_Factory;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase_Factory;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase_Factory;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory_Impl;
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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature;
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature;
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature;
import com.yandex.pay.base.presentation.navigation.api.CardListFeature;
import com.yandex.pay.base.presentation.navigation.api.CartFeature;
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature;
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature;
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature;
import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature;
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter_Factory;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase_Factory;
import com.yandex.pay.checkout.domain.WebMessageHandler_Factory;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;
import com.yandex.pay.core.auth.di.ExternalAuthModule;
import com.yandex.pay.core.auth.di.ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory;
import com.yandex.pay.core.auth.di.ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory;
import com.yandex.pay.core.auth.repository.AuthTokenFileCache;
import com.yandex.pay.core.auth.repository.AuthTokenFileCache_Factory;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache_Factory;
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl;
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl_Factory;
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository;
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository_Factory;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.auth.repository.IAuthTokenRepository;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork_Factory;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl_Factory;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.api.trust.TrustNetwork_Factory;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkFacade_Factory;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import com.yandex.pay.core.network.di.AppNetworkModule;
import com.yandex.pay.core.network.di.AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_NetworkConnection$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_RequestsLogger$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_TrustNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_YpayNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.AuthInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdGenerator_Factory;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.core.remoteconfig.RemoteConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.EnvironmentConverter;
import com.yandex.pay.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.remoteconfig.RemoteConfigImpl;
import com.yandex.pay.data.remoteconfig.RemoteConfigImpl_Factory;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl_Factory;
import com.yandex.pay.data.session.ExternalPaymentSessionFacade;
import com.yandex.pay.data.session.ExternalPaymentSessionFacade_Factory;
import com.yandex.pay.di.activity.ActivityScopeModule_Companion_ProvidesPayFlowFactory;
import com.yandex.pay.di.activity.ExternalYPayActivityComponent;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetNavigatorHolderFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenNavigatorHolderFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenRouterFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenRouterImplFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory;
import com.yandex.pay.di.activity.UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory;
import com.yandex.pay.di.activity.features.FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory;
import com.yandex.pay.di.activity.features.FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory;
import com.yandex.pay.di.features.auth.AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionConfigFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache_Factory;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository_Factory;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository_Factory;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository_Factory;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache_Factory;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository_Factory;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache_Factory;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository_Factory;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository_Factory;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl_Factory;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase_Factory;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor_Factory;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel_Factory;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel_Factory;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor_Factory;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor_Factory;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.feature.nfc.api.NfcFeature;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel_Factory_Impl;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
import com.yandex.pay.presentation.navigation.IntentFactory;
import com.yandex.pay.presentation.navigation.IntentFactory_Factory;
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature;
import com.yandex.pay.presentation.navigation.api.ChangeSplitCardFeature;
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature;
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature;
import com.yandex.pay.presentation.navigation.api.PaymentFeature;
import com.yandex.pay.presentation.navigation.api.SplashFeature;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.ChangeSplitCardNavigationModule;
import com.yandex.pay.presentation.navigation.di.ChangeSplitCardNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;
import com.yandex.pay.session.SessionIdGenerator;
import com.yandex.pay.session.SessionIdGenerator_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Outer holder for the static entry point and all private implementation classes. The private
 * constructor means nothing instantiates it, and the nested classes can reach each other's private
 * fields because Java allows that inside one top-level class. The suppressed warnings cover the
 * raw Provider casts used throughout, where a provider of a concrete implementation is passed
 * where a provider of its interface is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerExternalSdkComponent {
  private DaggerExternalSdkComponent() {
  }

  // Returns a new stateless factory on each call. Each create on it builds an independent SDK
  // graph, so two created components never share the SDK-wide memoized objects such as the
  // serializer, the connection provider or the payment session facade.
  public static ExternalSdkComponent.Factory factory() {
    return new Factory();
  }

  // Root factory. The caller supplies only the three external roots, and the AppNetworkModule is
  // always constructed here, so callers cannot substitute their own network module.
  private static final class Factory implements ExternalSdkComponent.Factory {
    @Override
    public ExternalSdkComponent create(BaseDeps baseDepsParam, WebViewFacadeProvider webViewFacadeProviderParam,
        InternalSdkDependencies internalSdkDependenciesParam) {
      // Any null root throws NullPointerException at this point, before a single provider is
      // built. Later failures from BaseDeps returning null happen lazily on first get() instead.
      Preconditions.checkNotNull(baseDepsParam);
      Preconditions.checkNotNull(webViewFacadeProviderParam);
      Preconditions.checkNotNull(internalSdkDependenciesParam);
      // A fresh AppNetworkModule per SDK component. It is passed only to initialize, where the
      // connection provider, network connection, serializer and connectivity holder bindings
      // capture it, and it is not stored in a field.
      return new ExternalSdkComponentImpl(new AppNetworkModule(), baseDepsParam, webViewFacadeProviderParam, internalSdkDependenciesParam);
    }
  }

  // Root component. It holds the SDK-wide singletons (connectivity, serializer, polling options,
  // config converters and the payment session facade) and thin providers over BaseDeps. Session,
  // activity, screen and button components keep a reference to this object and read its provider
  // fields to reach those shared instances.
  private static final class ExternalSdkComponentImpl implements ExternalSdkComponent {
    /**
     * Kept next to the providers because some descendants call BaseDeps getters directly, as the
     * activity component does for dispatchers, context and store config and each pay-button store
     * host does for store config, rather than going through the provider fields.
     */
    private final BaseDeps baseDeps;

    /**
     * Self-reference that is initialized at declaration, so it is already set when initialize
     * creates the anonymous session-factory provider that reads it and when
     * sessionComponentFactory passes it to new factories.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl = this;

    /**
     * Wraps the caller's non-null InternalSdkDependencies. Its only reader in this graph is the
     * FinishPaymentHandler binding in each activity component.
     */
    private Provider<InternalSdkDependencies> internalSdkDependenciesProvider;

    /**
     * Not memoized: every get() calls BaseDeps.getContext again. The readers include metrica,
     * version interceptor, shared preferences, drawable loader, card data encryption, remote
     * config and the connection provider.
     */
    private Provider<Context> getContextProvider;

    /**
     * Not memoized. Almost every use case and backend call below takes the dispatchers from here,
     * so each call goes back to BaseDeps and fails with NullPointerException if BaseDeps returns
     * null.
     */
    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    /**
     * Not memoized. Read by the memoized update-cards initiator, middleware binder, button
     * cashback repository and both routers, so in practice each of those asks BaseDeps once for
     * its scopes.
     */
    private Provider<CoroutineScopes> getCoroutineScopesProvider;

    /**
     * Memoized for the life of the SDK component. The network connection and the
     * connectivity-manager holder both derive from this single instance.
     */
    private Provider<ConnectionProviderImpl> provideConnectionProviderImpl$core_network_releaseProvider;

    /**
     * SDK-wide and memoized, so every session's NetworkFacade, the payment view model and the
     * network snackbar view model observe one shared connection object.
     */
    private Provider<NetworkConnection> networkConnection$core_network_releaseProvider;

    /**
     * One serializer per SDK component, shared by all sessions' Pay, Trust and mobile payment
     * networks and APIs, by the split transaction processors and by checkout URL generation and
     * web views.
     */
    private Provider<Serializer> providesKotlinSerializer$core_network_releaseProvider;

    /**
     * Memoized polling options that every session's YPayApiImpl and TrustApiImpl receive. Because
     * this is a companion provider it needs no module instance.
     */
    private Provider<PollingOptions> providePollingOptions$core_network_releaseProvider;

    /**
     * Reads BaseDeps on each get(). Its only reader here is the user-details middleware, which is
     * itself memoized per session.
     */
    private Provider<MetricaUidProvider> getMetricaUidProvider;

    /**
     * Reads BaseDeps on each get(). MetricaImpl in each session captures this provider, and the
     * memoized session Metrica asks it once.
     */
    private Provider<MetricaReporter> getMetricaReporterProvider;

    /**
     * Wraps the caller's non-null instance. Every 3DS view model and the external link view model
     * receive this same provider.
     */
    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    /**
     * Not memoized. Nearly every view model factory below takes its StoreConfig from here, so each
     * view model built triggers a fresh BaseDeps.getStoreConfig call.
     */
    private Provider<StoreConfig> getStoreConfigProvider;

    /**
     * Memoized connectivity-manager holder that is built from the same ConnectionProviderImpl as
     * the network connection. Only the network snackbar view model reads it.
     */
    private Provider<NetworkConnectionObserver> connectivityManagerHolder$core_network_releaseProvider;

    /**
     * Memoized config converter. It is passed to the payment session facade together with the
     * session factory provider.
     */
    private Provider<ConfigConverter> configConverterProvider;

    /**
     * Memoized. The config converter receives it, and it is assigned in the same statement as the
     * config converter.
     */
    private Provider<EnvironmentConverter> environmentConverterProvider;

    /**
     * Feeds ExternalPaymentSessionFacade. Each get() returns a new
     * ExternalSessionComponentFactory, and every session it creates shares this SDK component.
     */
    private Provider<ExternalSessionComponent.Factory> sessionComponentFactoryProvider;

    /**
     * Memoized, so getPaymentSessionFacade and the FinishPaymentHandler of every activity
     * component see the same facade for the life of this SDK component.
     */
    private Provider<ExternalPaymentSessionFacade> externalPaymentSessionFacadeProvider;

    /**
     * Stores baseDeps before initialize runs. Initialize itself reads only its parameters, but
     * descendants rely on the field being set for their direct BaseDeps calls.
     */
    private ExternalSdkComponentImpl(AppNetworkModule appNetworkModuleParam, BaseDeps baseDepsParam, WebViewFacadeProvider webViewFacadeProviderParam, InternalSdkDependencies internalSdkDependenciesParam) {
      this.baseDeps = baseDepsParam;
      initialize(appNetworkModuleParam, baseDepsParam, webViewFacadeProviderParam, internalSdkDependenciesParam);

    }

    /**
     * Assigns every SDK-level provider. No object is built here: DoubleCheck and factory providers
     * defer construction until the first get(), so a slow or failing BaseDeps getter shows up at
     * first use, not at SDK creation.
     */
    private void initialize(final AppNetworkModule appNetworkModuleParam, final BaseDeps baseDepsParam,
        final WebViewFacadeProvider webViewFacadeProviderParam,
        final InternalSdkDependencies internalSdkDependenciesParam) {
      // Creates no state of its own and is not memoized. Each get() yields a new factory, and
      // because a factory holds only this component, all of them are interchangeable.
      this.sessionComponentFactoryProvider = new Provider<ExternalSessionComponent.Factory>() {
        @Override
        public ExternalSessionComponent.Factory get() {
          return new ExternalSessionComponentFactory(externalSdkComponentImpl);
        }
      };
      // The environment converter is memoized and assigned inside this call, so the config
      // converter receives exactly the instance the field holds, and both are created at most
      // once.
      this.configConverterProvider = DoubleCheck.provider(ConfigConverter_Factory.create(environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory.create())));
      // Must follow the lines that assign sessionComponentFactoryProvider and
      // configConverterProvider, because the factory captures the values those fields hold at this
      // moment. A field that is still null here would be passed as null.
      this.externalPaymentSessionFacadeProvider = DoubleCheck.provider(ExternalPaymentSessionFacade_Factory.create(sessionComponentFactoryProvider, configConverterProvider));
      // InstanceFactory.create rejects null, but the root factory has already checked this
      // argument, so it cannot fail here.
      this.internalSdkDependenciesProvider = InstanceFactory.create(internalSdkDependenciesParam);
      // Adapters over BaseDeps are assigned before the network bindings below, which capture the
      // context provider.
      this.getContextProvider = new GetContextProvider(baseDepsParam);
      this.getMetricaReporterProvider = new GetMetricaReporterProvider(baseDepsParam);
      this.getCoroutineScopesProvider = new GetCoroutineScopesProvider(baseDepsParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(baseDepsParam);
      // Captures getContextProvider, so it has to come after the line that assigns it. The context
      // is fetched only on the first get(), and the result is cached.
      this.provideConnectionProviderImpl$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory.create(appNetworkModuleParam, getContextProvider));
      // Derived from the memoized connection provider. Both this connection and the holder on a
      // later line therefore wrap the same ConnectionProviderImpl.
      this.networkConnection$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_NetworkConnection$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // The Kotlin serializer factory is not memoized by itself, but the module result is, so the
      // serializer is built once per SDK component.
      this.providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory.create(appNetworkModuleParam, KotlinSerializer_Factory.create()));
      // Companion-object provider, so it takes no module argument, unlike its neighbours.
      this.providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory.create());
      // Used by each session's user-details middleware.
      this.getMetricaUidProvider = new GetMetricaUidProviderProvider(baseDepsParam);
      this.getStoreConfigProvider = new GetStoreConfigProvider(baseDepsParam);
      // Second consumer of the memoized ConnectionProviderImpl. Moving this line above the one
      // that assigns that provider would capture null.
      this.connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // Last assignment. No later SDK-level line reads it, but screen components that create 3DS
      // and external-link view models do.
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
    }

    /**
     * The first call builds the facade with the session factory provider and config converter, and
     * later calls return the same instance.
     */
    @Override
    public ExternalPaymentSessionFacade getPaymentSessionFacade() {
      // DoubleCheck makes concurrent first calls agree on one instance.
      return externalPaymentSessionFacadeProvider.get();
    }

    /**
     * Returns a fresh factory each time instead of reusing sessionComponentFactoryProvider.
     * Sessions created from any of these factories share this SDK component.
     */
    @Override
    public ExternalSessionComponent.Factory sessionComponentFactory() {
      return new ExternalSessionComponentFactory(externalSdkComponentImpl);
    }

    /**
     * Defers BaseDeps.getContext until get(). checkNotNullFromComponent throws
     * NullPointerException if the dependency returns null, so a broken BaseDeps fails at first
     * use.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final BaseDeps baseDeps;

      GetContextProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public Context get() {
        // Called on every get() because this provider has no cache, so the context comes from
        // BaseDeps each time.
        return Preconditions.checkNotNullFromComponent(baseDeps.getContext());
      }
    }

    /**
     * Adapter for the analytics reporter. Each session's MetricaImpl pulls it once through the
     * memoized Metrica.
     */
    private static final class GetMetricaReporterProvider implements Provider<MetricaReporter> {
      private final BaseDeps baseDeps;

      GetMetricaReporterProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public MetricaReporter get() {
        // A null reporter from BaseDeps throws here, which surfaces when a session first builds
        // its Metrica.
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaReporter());
      }
    }

    /**
     * Adapter for the SDK's coroutine scopes. The readers are the update-cards initiator,
     * middleware binder, button cashback repository and both routers.
     */
    private static final class GetCoroutineScopesProvider implements Provider<CoroutineScopes> {
      private final BaseDeps baseDeps;

      GetCoroutineScopesProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public CoroutineScopes get() {
        // Evaluated per get(). The memoized consumers call it once each, so they keep whatever
        // scopes BaseDeps returned at that moment.
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineScopes());
      }
    }

    /**
     * Adapter for the dispatchers, which are passed to most use cases, backend calls and the
     * network facade.
     */
    private static final class GetCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final BaseDeps baseDeps;

      GetCoroutineDispatchersProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public CoroutineDispatchers get() {
        // Non-memoized readers, such as the use cases built per view model, cause one BaseDeps
        // call per construction.
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineDispatchers());
      }
    }

    /**
     * Adapter for the metrica UID provider, whose only reader is the per-session user-details
     * middleware.
     */
    private static final class GetMetricaUidProviderProvider implements Provider<MetricaUidProvider> {
      private final BaseDeps baseDeps;

      GetMetricaUidProviderProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public MetricaUidProvider get() {
        // The same not-null rule applies as for the other adapters: a null UID provider throws
        // NullPointerException on first use.
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaUidProvider());
      }
    }

    /**
     * Adapter for StoreConfig, which nearly every view model and view-model factory receives.
     */
    private static final class GetStoreConfigProvider implements Provider<StoreConfig> {
      private final BaseDeps baseDeps;

      GetStoreConfigProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public StoreConfig get() {
        // A new BaseDeps call happens each time a view model factory asks, since nothing caches
        // the result.
        return Preconditions.checkNotNullFromComponent(baseDeps.getStoreConfig());
      }
    }
  }

  // One instance per payment session, built from a session key, a BaseConfig and two optional
  // dependency objects. It owns the session-scoped singletons, which are wrapped in DoubleCheck:
  // session and form ids, Metrica, HTTP clients and APIs, auth state, repositories and the
  // middleware set. Activity and button components read these fields directly, so everything
  // memoized here is shared by all activities of the session.
  private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    /**
     * Created with createNullable, so a null InternalSessionDependencies is accepted. The session
     * id binding is its only reader.
     */
    private Provider<InternalSessionDependencies> internalSessionDependenciesProvider;

    /**
     * Nullable as well. Only the intent factory reads it.
     */
    private Provider<InternalActivityDependencies> internalActivityDependenciesProvider;

    /**
     * Memoized repository combining the in-memory and SharedPreferences-backed token caches, so
     * all auth readers in the session see one token state.
     */
    private Provider<ExternalAuthTokenRepository> externalAuthTokenRepositoryProvider;

    /**
     * Memoized with no inputs, so the session's MetricaImpl and every activity's
     * YPayActivityViewModel share one holder.
     */
    private Provider<BoltTypeHolder> boltTypeHolderProvider;

    /**
     * Unlike the Pay and Trust network bindings, this one is memoized, so the network map always
     * hands out the same mobile payment network instance.
     */
    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    /**
     * Raw factory. Each get() builds a new MobilePaymentNetwork, but only the memoized binding
     * above calls it.
     */
    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    /**
     * Not memoized. The activity view model and the payment view model each get a logger built on
     * the shared session Metrica.
     */
    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    /**
     * The session's single Metrica. Every analytics consumer in every child component reads this
     * field, so all events carry the same session id, form id holder and bolt type holder.
     */
    private Provider<Metrica> metricaProvider;

    /**
     * Not memoized, but read only by the memoized authorized HTTP client, so one interceptor ends
     * up in that client.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    /**
     * Adds the form id from the memoized FormIdHolder. Both HTTP clients receive one interceptor
     * each.
     */
    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    /**
     * Memoized SharedPreferences-backed token cache. It is one of the two sources combined by
     * ExternalAuthTokenRepository.
     */
    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    /**
     * Memoized in-memory token cache with no inputs.
     */
    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    /**
     * Two-entry map keyed YES and NO for authorized and unauthorized clients. Every network
     * binding receives the whole map, not one client.
     */
    private Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> mapOfAuthorizationAndOkHttpClientProvider;

    /**
     * Three-entry map naming the Pay, Trust and mobile payment networks. NetworkFacade receives it
     * and selects a network by NetworkName.
     */
    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    /**
     * Not memoized. Each of the memoized YPayApi, TrustApi and MobilePaymentApi bindings builds
     * its own NetworkFacade once, so a session holds three facades that share the same networks
     * map provider.
     */
    private Provider<NetworkFacade> networkFacadeProvider;

    /**
     * Memoized per session, so every pay-button component of the session reads one cashback
     * repository.
     */
    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    /**
     * Backend use cases like this one are plain factories. Each NetworkMediationModule provider
     * wraps one of them and is itself not memoized, so every consumer get() yields a new use case
     * object over the shared API.
     */
    private Provider<BackendGetUserPaymentMethodsUseCase> backendGetUserPaymentMethodsUseCaseProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;



    /**
     * Memoized holder of the default payment method. Middlewares, select-card and select-SBP use
     * cases, add-card use cases and splash read and write this one instance.
     */
    private Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

    /**
     * Not memoized, but the memoized FormIdHolder is its only reader, so one generator is built
     * per session.
     */
    private Provider<FormIdGenerator> formIdGeneratorProvider;

    /**
     * Wraps the caller's BaseConfig. It is assigned inside the merchant-data statement at the top
     * of initialize, and every config consumer in the session and its children reads this same
     * field.
     */
    private Provider<BaseConfig> configProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    /**
     * Composes auth-method, card-network and bank converters. Payment-method loading and card sync
     * each build their own CardConverter from this provider.
     */
    private Provider<CardConverter> cardConverterProvider;

    /**
     * Concrete MetricaImpl factory. It is not used directly but only through metricaProvider,
     * which memoizes it.
     */
    private Provider<MetricaImpl> metricaImplProvider;

    /**
     * Despite the name it provides OrderConverters, and each of the order-by-URL, render-details
     * and create-order backends receives a new instance per construction.
     */
    private Provider<OrderConverters> cartConverterProvider;



    /**
     * Suspends until settings are available, going through the settings state-flow use case. The
     * update-payment-methods and update-billing-contacts middlewares depend on it.
     */
    private Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

    private Provider<BackendGetOrderByUrlUseCase> backendGetOrderByUrlUseCaseProvider;

    private Provider<BackendStartTrxUseCase> backendStartTrxUseCaseProvider;

    private Provider<BackendCheckTrxUseCase> backendCheckTrxUseCaseProvider;

    private Provider<CartInfoRepositoryImpl> cartInfoRepositoryImplProvider;

    private Provider<BackendGetSplitPlansUseCase> backendGetSplitPlansUseCaseProvider;

    private Provider<BackendCreateOrderUseCase> backendCreateOrderUseCaseProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;

    private Provider<BackendCheckCardBindingUseCase> backendCheckCardBindingUseCaseProvider;

    private Provider<BackendSessionBindingUseCase> backendSessionBindingUseCaseProvider;

    private Provider<ExternalAuthFacadeImpl> externalAuthFacadeImplProvider;

    /**
     * Memoized RemoteConfig built from context and session config, read by the remoteConfig getter
     * and the URL-flow payment details use case.
     */
    private Provider<RemoteConfig> bindRemoteConfigProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    /**
     * Settings flow over the memoized user-settings repository. The await-settings use case and
     * the update-settings middleware read it.
     */
    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    /**
     * Memoized intent factory combining session key, config, session id and the optional activity
     * dependencies.
     */
    private Provider<com.yandex.pay.presentation.navigation.IntentFactory> intentFactoryProvider;

    private Provider<BackendGetSplitMerchantDataUseCase> backendGetSplitMerchantDataUseCaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    /**
     * Memoized contacts store, written by the contacts middleware and refresh use case and by the
     * create, update and remove contact use cases in billing screens.
     */
    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    /**
     * Memoized billing-contacts store. The update-billing-contacts middleware fills it, and every
     * billing-contact flow use case in child components reads it.
     */
    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    /**
     * Memoized validator, shared by the paymentDataValidator getter and every pay-button store
     * host in the session.
     */
    private Provider<PaymentDataValidator> bindPaymentDataValidatorProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<BackendGetPublicDataUseCase> backendGetPublicDataUseCaseProvider;

    private Provider<BackendGetRenderDetailsUseCase> backendGetRenderDetailsUseCaseProvider;

    private Provider<BackendGetMerchantIdByUrlUseCase> backendGetMerchantIdByUrlUseCaseProvider;

    /**
     * Not memoized, but built over the memoized required-fields repository, so all readers observe
     * the same data.
     */
    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<BackendGetBoltCashbackUseCase> backendGetBoltCashbackUseCaseProvider;

    /**
     * Memoized cashback store. Cashback, plus-card, cashback-limit, payment-details and card-input
     * bindings across all child components read this one instance.
     */
    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    /**
     * Memoized binder that runs the set of eight middlewares in the SDK coroutine scopes. The
     * session events handler is its only reader.
     */
    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    /**
     * Memoized event bus shared by five of the eight middlewares: trigger-update, user details,
     * user settings, user contacts and shared events.
     */
    private Provider<MiddlewareEventRepository> middlewareEventRepositoryProvider;

    /**
     * Memoized. SharedEventsMiddleware and the splash server-error view model both receive it,
     * which connects the error screen to the middleware update mechanism.
     */
    private Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    /**
     * Self-reference passed to the button and activity factories. It is initialized at
     * declaration, before the constructor body.
     */
    private final ExternalSessionComponentImpl externalSessionComponentImpl = this;

    /**
     * Parent SDK component. It must be assigned before initialize runs, because initialize reads
     * several of its provider fields through this field.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    /**
     * Kept after construction because iAuthFacade calls the module method directly on every
     * invocation.
     */
    private final ExternalAuthModule externalAuthModule;

    /**
     * Adds the session id to requests. Both HTTP clients get one instance each.
     */
    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    /**
     * Built from the context, and likewise added to both clients.
     */
    private Provider<VersionInterceptor> versionInterceptorProvider;

    private Provider<RequestsLogger> requestsLogger$core_network_releaseProvider;

    /**
     * Memoized session id. Once first requested it stays fixed for the session, and interceptors,
     * form ids, metrica, intents, the session config and feedback screens all read it.
     */
    private Provider<SessionId> provideSessionIdProvider;

    /**
     * Memoized SharedPreferences that depend on context and environment. The auth token file cache
     * and every popup NFC hint cache read it.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Memoized FormIdHolder. The form-id interceptor, metrica, the activity view model and the
     * restart-payment handler share it.
     */
    private Provider<FormIdHolder> provideFormIdHolderProvider;

    /**
     * Memoized OkHttpClient built with the auth, session-id, form-id and version interceptors. It
     * is mapped under key YES.
     */
    private Provider<OkHttpClient> provideAuthOkHttpClient$core_network_releaseProvider;


    /**
     * Memoized trust environment derived from the API environment. The card encryption and card
     * binding use cases read it.
     */
    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    /**
     * Memoized OkHttpClient built with the same interceptors minus auth, three in all. It is
     * mapped under key NO.
     */
    private Provider<OkHttpClient> provideNoAuthOkHttpClient$core_network_releaseProvider;

    /**
     * Not memoized, so each get() of the networks map builds a new TrustNetwork from the raw
     * factory.
     */
    private Provider<Network> trustNetwork$core_network_releaseProvider;

    /**
     * Memoized TrustApi, so the new-binding and check-binding use cases share one API instance and
     * its NetworkFacade.
     */
    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<DeleteContactUseCase> providesDeleteContactUseCase$base_releaseProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    private Provider<GetContactsUseCase> providesGetContactsUseCase$base_releaseProvider;

    private Provider<UpdateContactUseCase> providesUpdateContactUseCase$base_releaseProvider;

    /**
     * Raw factory taking the trust base URL, both clients and the serializer.
     */
    private Provider<TrustNetwork> trustNetworkProvider;

    /**
     * Combines the phone and email validators. Billing-contact middleware and candidate selection
     * use it.
     */
    private Provider<ValidateContactUseCase> validateContactUseCaseProvider;

    private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

    private Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    private Provider<TrustApiImpl> trustApiImplProvider;

    /**
     * Maps remote contact change errors. Billing-contact screens wrap it in their own
     * error-mapping use case.
     */
    private Provider<MapRemoteContactChangesErrorUseCase> providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;

    /**
     * Refreshes the memoized contacts repository from the network. The contacts middleware is its
     * only reader.
     */
    private Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    /**
     * Not memoized, so each get() of the networks map builds a new YPayNetwork over the shared
     * clients.
     */
    private Provider<Network> ypayNetwork$core_network_releaseProvider;

    /**
     * Memoized mobile payment API. Only the verify-card-binding use case reads it.
     */
    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    /**
     * Memoized session config built from BaseConfig and the session id.
     */
    private Provider<SessionConfig> provideSessionConfigProvider;

    /**
     * Memoized initiator, shared by the trigger-update and update-payment-methods middlewares and
     * by each activity view model.
     */
    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<CreateOrderUseCase> providesCreateOrderUseCase$base_releaseProvider;

    private Provider<PaymentDataValidatorImpl> paymentDataValidatorImplProvider;

    private Provider<GetMerchantIdByUrlUseCase> provideGetMerchantIdByUrlUseCase$base_releaseProvider;

    /**
     * Memoized plus-card store, read by the plus-card interactor in each payment component.
     */
    private Provider<PlusCardRepositoryImpl> plusCardRepositoryImplProvider;

    /**
     * Memoized. It loads cards, SBP tokens, bank logos and the default method once settings are
     * available.
     */
    private Provider<UpdateUserPaymentMethodsMiddleware> updateUserPaymentMethodsMiddlewareProvider;

    private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<UserDetailsRepositoryImpl> userDetailsRepositoryImplProvider;

    private Provider<UpdateBillingContactsMiddleware> updateBillingContactsMiddlewareProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    private Provider<UpdateSettingsMiddleware> updateSettingsMiddlewareProvider;

    private Provider<TriggerUpdateMiddleware> triggerUpdateMiddlewareProvider;

    private Provider<UserSbpTokensRepositoryImpl> userSbpTokensRepositoryImplProvider;

    /**
     * Set of the eight memoized middlewares. Because each element is memoized, get() returns the
     * session's single instances every time.
     */
    private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private Provider<RemoteConfigImpl> remoteConfigImplProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    /**
     * Memoized merchant data derived from BaseConfig. Session ids, metrica, button cashback,
     * public data and payment details are all keyed on it.
     */
    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<SharedEventsMiddleware> sharedEventsMiddlewareProvider;

    /**
     * Memoized required-fields store behind the required-fields flow use case.
     */
    private Provider<RequiredFieldsRepositoryImpl> requiredFieldsRepositoryImplProvider;

    /**
     * Memoized user cards store. Middlewares fill it, and card use cases in every child read it.
     */
    private Provider<UserCardsRepositoryImpl> userCardsRepositoryImplProvider;

    /**
     * Memoized handler that forwards session events to the middleware binder.
     */
    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    /**
     * Not memoized. The memoized session id is its only reader, so one generator runs per session.
     */
    private Provider<SessionIdGenerator> sessionIdGeneratorProvider;

    /**
     * Memoized base URL for the Pay API, read by the Pay network and by checkout URL generation
     * and web views.
     */
    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;



    private Provider<YPayApiImpl> yPayApiImplProvider;

    /**
     * Memoized YPayApi. Most backend use cases in the session take their calls through this single
     * instance.
     */
    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<GetOrderByUrlUseCase> provideGetOrderByUrlUseCase$base_releaseProvider;

    /**
     * Memoized environment derived from BaseConfig. Base URLs, trust environment, shared
     * preferences and the checkout authority all derive from it.
     */
    private Provider<Environment> provideYPayApiEnvironmentProvider;

    private Provider<YPayNetwork> yPayNetworkProvider;

    private Provider<SessionBindingUseCase> provideSessionBindingUseCase$base_releaseProvider;

    /**
     * Not memoized, but it always wraps the memoized ExternalAuthTokenRepository, so every
     * instance returned shares one token state.
     */
    private Provider<IAuthTokenRepository> providesIAuthTokenRepository$core_auth_releaseProvider;

    /**
     * Memoized observer returned by getSessionLifecycleObserver. It reports to Metrica and
     * forwards to the session events handler.
     */
    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    /**
     * Wraps the caller's session key, which the factory has checked to be non-null.
     */
    private Provider<PaymentSessionKey> sessionKeyProvider;

    /**
     * Not memoized. Each get() passes the memoized ExternalAuthFacadeImpl through the module, so
     * all readers share one auth facade implementation.
     */
    private Provider<IAuthFacade> providesIAuthFacade$core_auth_releaseProvider;

    private Provider<GetPublicDataUseCase> provideGetPublicData$base_releaseProvider;

    private Provider<GetSplitMerchantDataUseCase> provideGetSplitMerchantDataUseCase$base_releaseProvider;

    private Provider<GetSplitPlansUseCase> provideGetSplitPlans$base_releaseProvider;

    private Provider<GetButtonCashbackUseCase> providesGetButtonCashbackUseCase$base_releaseProvider;

    /**
     * Named for cashback but holds the bolt cashback request use case. The payment-details use
     * cases in each activity read it.
     */
    private Provider<RequestBoltCashbackUseCase> providesGetCashbackUseCase$base_releaseProvider;

    private Provider<GetUserPaymentMethodsUseCase> providesGetUserCardsUseCase$base_releaseProvider;

    private Provider<RequestUserDetailsUseCase> providesGetUserDetailsUseCase$base_releaseProvider;

    private Provider<GetUserSettingsUseCase> providesGetUserSettingsUseCase$base_releaseProvider;

    private Provider<UpdateUserSettingsUseCase> providesUpdateUserSettingsUseCase$base_releaseProvider;

    private Provider<SyncCardUseCase> providesSyncCardUseCase$base_releaseProvider;

    private Provider<CheckCardBindingUseCase> providesCheckCardBindingUseCase$base_releaseProvider;

    private Provider<VerifyCardBindingUseCase> providesVerifyCardBindingUseCase$base_releaseProvider;

    private Provider<EncryptCardDataUseCase> providesEncryptCardDataUseCase$base_releaseProvider;

    private Provider<NewCardBindingUseCase> providesNewCardBindingUseCase$base_releaseProvider;

    private Provider<GetBankLogosUseCase> providesGetBankLogosUseCase$base_releaseProvider;

    private Provider<GetRenderDetailsUseCase> providesGetRenderDetailsUseCase$base_releaseProvider;

    /**
     * Start and check transaction use cases are shared inputs to every transaction processor and
     * cart-flow interactor in child components.
     */
    private Provider<StartTrxUseCase> providesStartTrxUseCase$base_releaseProvider;

    private Provider<CheckTrxUseCase> providesCheckTrxUseCase$base_releaseProvider;

    /**
     * Takes fresh network and auth modules from the factory. The two optional dependency objects
     * may be null.
     */
    private ExternalSessionComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        SessionNetworkModule sessionNetworkModuleParam,
        ExternalAuthModule externalAuthModuleParam, PaymentSessionKey sessionKeyParam,
        BaseConfig configParam, InternalActivityDependencies activityDependenciesParam,
        InternalSessionDependencies sessionDependenciesParam) {
      // Must come first. Both initialize passes read the SDK component's providers through this
      // field, so running them earlier would throw NullPointerException.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      // Stored before initialize, and later read by iAuthFacade.
      this.externalAuthModule = externalAuthModuleParam;
      // Assigns identifiers, metrica, networks, auth, repositories, middlewares and most backend
      // bindings.
      initialize(sessionNetworkModuleParam, externalAuthModuleParam, sessionKeyParam, configParam, activityDependenciesParam, sessionDependenciesParam);
      // Must follow initialize. It reads fields the first pass assigns, such as metricaProvider,
      // networkFacadeProvider, the YPayApi, the trust environment's source and the auth facade
      // provider, which would still be null if the order were swapped.
      initialize2(sessionNetworkModuleParam, externalAuthModuleParam, sessionKeyParam, configParam, activityDependenciesParam, sessionDependenciesParam);
    }

    /**
     * Calls the module method on each invocation over the memoized ExternalAuthFacadeImpl, so
     * callers share one implementation. The activity component's getAuthFacade and each pay-button
     * store host use it.
     */
    private IAuthFacade iAuthFacade() {
      return ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory.providesIAuthFacade$core_auth_release(externalAuthModule, externalAuthFacadeImplProvider.get());
    }

    /**
     * Session-scoped sub-component implementation. Its initialize method wires the session's
     * providers (keys, identifiers, networks, interceptors, repositories, use cases and middlewares).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SessionNetworkModule sessionNetworkModuleParam,
        final ExternalAuthModule externalAuthModuleParam, final PaymentSessionKey sessionKeyParam,
        final BaseConfig configParam, final InternalActivityDependencies activityDependenciesParam,
        final InternalSessionDependencies sessionDependenciesParam) {
      // The caller's key, already null-checked by the session factory.
      this.sessionKeyProvider = InstanceFactory.create(sessionKeyParam);
      // configProvider is assigned inside this expression, so merchant data and every later line
      // reading configProvider see the same wrapped BaseConfig. Merchant data is then computed
      // once per session.
      this.provideMerchantDataProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantDataFactory.create(this.configProvider = InstanceFactory.create(configParam)));
      // Must follow the merchant-data line, which it captures.
      this.sessionIdGeneratorProvider = SessionIdGenerator_Factory.create(provideMerchantDataProvider);
      // createNullable permits a null session dependency. How the session id binding treats null
      // is decided in that module.
      this.internalSessionDependenciesProvider = InstanceFactory.createNullable(sessionDependenciesParam);
      // Memoized, so the first get() fixes the session id for this session. Its inputs, the
      // generator and the optional session dependencies, are both assigned on the lines above.
      this.provideSessionIdProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionIdFactory.create(sessionIdGeneratorProvider, internalSessionDependenciesProvider));
      // Also nullable. It must be assigned before the intent factory line that captures it.
      this.internalActivityDependenciesProvider = InstanceFactory.createNullable(activityDependenciesParam);
      // Captures four providers that all must already be assigned: session key, config, session id
      // and activity dependencies.
      this.intentFactoryProvider = DoubleCheck.provider(IntentFactory_Factory.create(sessionKeyProvider, configProvider, provideSessionIdProvider, internalActivityDependenciesProvider));
      // Builds form ids from the session id. It must follow the session id line.
      this.formIdGeneratorProvider = FormIdGenerator_Factory.create(provideSessionIdProvider);
      // Memoized, so the form-id interceptor, metrica and activity-level consumers observe one
      // holder.
      this.provideFormIdHolderProvider = DoubleCheck.provider(SessionModule_Companion_ProvideFormIdHolderFactory.create(formIdGeneratorProvider));
      // Memoized with no inputs, and assigned before MetricaImpl captures it.
      this.boltTypeHolderProvider = DoubleCheck.provider(BoltTypeHolder_Factory.create());
      // Combines SDK context and reporter with session merchant data, session id, form id holder
      // and bolt type holder. All six providers are assigned above.
      this.metricaImplProvider = MetricaImpl_Factory.create(externalSdkComponentImpl.getContextProvider, provideMerchantDataProvider, externalSdkComponentImpl.getMetricaReporterProvider, provideSessionIdProvider, provideFormIdHolderProvider, boltTypeHolderProvider);
      // The raw cast lets the MetricaImpl provider serve as the Provider of Metrica. DoubleCheck
      // then turns it into one Metrica per session.
      this.metricaProvider = DoubleCheck.provider((Provider) metricaImplProvider);
      // Not memoized, but read only by the memoized requests logger below.
      this.baseRequestsLoggerProvider = BaseRequestsLogger_Factory.create(metricaProvider);
      // Memoized request logger that the YPay, Trust and mobile payment API implementations
      // receive.
      this.requestsLogger$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_RequestsLogger$core_network_releaseFactory.create(sessionNetworkModuleParam, baseRequestsLoggerProvider));
      // Memoized stores with no inputs. Middlewares write them and use cases in child components
      // read them, so they must be single instances per session.
      this.userCardsRepositoryImplProvider = DoubleCheck.provider(UserCardsRepositoryImpl_Factory.create());
      this.userSbpTokensRepositoryImplProvider = DoubleCheck.provider(UserSbpTokensRepositoryImpl_Factory.create());
      this.defaultUserPaymentMethodRepositoryProvider = DoubleCheck.provider(DefaultUserPaymentMethodRepository_Factory.create());
      // Memoized. It captures the SDK coroutine scopes, so its work runs in scopes that outlive
      // any single activity.
      this.updateCardsInitiatorProvider = DoubleCheck.provider(UpdateCardsInitiator_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider));
      // Assigned before the five middlewares that capture it.
      this.middlewareEventRepositoryProvider = DoubleCheck.provider(MiddlewareEventRepository_Factory.create());
      // Captures cards, SBP tokens, default-method stores, the initiator and the event repository,
      // so all of them are assigned above.
      this.triggerUpdateMiddlewareProvider = DoubleCheck.provider(TriggerUpdateMiddleware_Factory.create((Provider) userCardsRepositoryImplProvider, (Provider) userSbpTokensRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, updateCardsInitiatorProvider, (Provider) middlewareEventRepositoryProvider));
      this.userDetailsRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory.create());
      // Memoized environment derived from the config. It must precede the base URL, shared
      // preferences and trust environment lines, which capture it.
      this.provideYPayApiEnvironmentProvider = DoubleCheck.provider(SessionModule_Companion_ProvideYPayApiEnvironmentFactory.create(configProvider));
      // Pay API base URL, derived from the environment.
      this.providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.authTokenMemoryCacheProvider = DoubleCheck.provider(AuthTokenMemoryCache_Factory.create());
      // SharedPreferences depend on the environment as well as the context, so this line has to
      // follow the environment binding.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSharedPreferencesFactory.create(externalSdkComponentImpl.getContextProvider, provideYPayApiEnvironmentProvider));
      // File-backed token cache over those preferences.
      this.authTokenFileCacheProvider = DoubleCheck.provider(AuthTokenFileCache_Factory.create(provideSharedPreferencesProvider));
      // Combines the memory and file token caches. The raw cast passes the concrete file cache
      // provider where the repository expects its interface.
      this.externalAuthTokenRepositoryProvider = DoubleCheck.provider(ExternalAuthTokenRepository_Factory.create(authTokenMemoryCacheProvider, (Provider) authTokenFileCacheProvider));
      // Not memoized, but it wraps the memoized repository, so every IAuthTokenRepository handed
      // out shares one token state.
      this.providesIAuthTokenRepository$core_auth_releaseProvider = ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory.create(externalAuthModuleParam, this.externalAuthTokenRepositoryProvider);
      // Memoized facade implementation, also captured directly by iAuthFacade through its field.
      this.externalAuthFacadeImplProvider = DoubleCheck.provider(ExternalAuthFacadeImpl_Factory.create(providesIAuthTokenRepository$core_auth_releaseProvider));
      // Assigned before the auth interceptor, network facade, middlewares and use cases that
      // capture it.
      this.providesIAuthFacade$core_auth_releaseProvider = ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory.create(externalAuthModuleParam, this.externalAuthFacadeImplProvider);
      this.authInterceptorProvider = AuthInterceptor_Factory.create(this.providesIAuthFacade$core_auth_releaseProvider);
      // The session-id and form-id interceptors need the memoized id and holder assigned above.
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(provideSessionIdProvider);
      this.formIdInterceptorProvider = FormIdInterceptor_Factory.create(provideFormIdHolderProvider);
      this.versionInterceptorProvider = VersionInterceptor_Factory.create(externalSdkComponentImpl.getContextProvider);
      // Authorized client with four interceptors: auth, session id, form id and version. Memoized,
      // so one OkHttpClient serves all authorized calls of the session.
      this.provideAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // Unauthorized client with the same interceptors minus auth, three in all. Also memoized.
      this.provideNoAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // Both clients are put under their keys here, and each network binding receives this whole
      // map. Both client lines must precede this one.
      this.mapOfAuthorizationAndOkHttpClientProvider = MapFactory.<OkHttpClientKey.Authorization, OkHttpClient>builder(2).put(OkHttpClientKey.Authorization.YES, provideAuthOkHttpClient$core_network_releaseProvider).put(OkHttpClientKey.Authorization.NO, provideNoAuthOkHttpClient$core_network_releaseProvider).build();
      // Pay network from base URL, client map and the SDK serializer.
      this.yPayNetworkProvider = YPayNetwork_Factory.create(providePayApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.ypayNetwork$core_network_releaseProvider = SessionNetworkModule_YpayNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayNetworkProvider);
      // Trust base URL, also derived from the environment.
      this.provideTrustApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.trustNetworkProvider = TrustNetwork_Factory.create(provideTrustApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.trustNetwork$core_network_releaseProvider = SessionNetworkModule_TrustNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, trustNetworkProvider);
      // Mobile payment base URL, derived from the same environment.
      this.provideMobilePaymentApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.mobilePaymentNetworkProvider = MobilePaymentNetwork_Factory.create(provideMobilePaymentApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Memoized, unlike the Pay and Trust wrappers above.
      this.mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentNetworkProvider));
      // Three entries: Pay and Trust build a new network object per map get(), while MobPayment
      // returns the memoized one.
      this.mapOfNetworkNameAndNetworkProvider = MapFactory.<NetworkName, Network>builder(3).put(NetworkName.Pay, ypayNetwork$core_network_releaseProvider).put(NetworkName.Trust, trustNetwork$core_network_releaseProvider).put(NetworkName.MobPayment, mobilePaymentNetwork$core_network_releaseProvider).build();
      // Not memoized. It combines dispatchers, the shared connection, the network map and the auth
      // facade, and each API implementation below builds its own facade from this provider.
      this.networkFacadeProvider = NetworkFacade_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider, mapOfNetworkNameAndNetworkProvider, providesIAuthFacade$core_auth_releaseProvider);
      // YPayApiImpl takes the facade, the memoized request logger, polling options and the
      // serializer. The raw cast adapts the logger's provider type.
      this.yPayApiImplProvider = YPayApiImpl_Factory.create(networkFacadeProvider, (Provider) requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providePollingOptions$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Memoized, so the session's YPayApi and the NetworkFacade inside it are built once. Most
      // backend use cases capture this provider.
      this.provideYPayApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayApiImplProvider));
      // Not memoized. It loads images using context and dispatchers, and the user-details backend
      // takes it.
      this.networkDrawableLoaderProvider = NetworkDrawableLoader_Factory.create(externalSdkComponentImpl.getContextProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      // User details backend combines YPayApi with the drawable loader.
      this.backendGetUserDetailsUseCaseProvider = BackendGetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, networkDrawableLoaderProvider);
      this.providesGetUserDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory.create(backendGetUserDetailsUseCaseProvider);
      // Memoized middleware that writes the user-details repository and also reads the SDK metrica
      // UID provider.
      this.userDetailsMiddlewareProvider = DoubleCheck.provider(UserDetailsMiddleware_Factory.create((Provider) userDetailsRepositoryImplProvider, providesGetUserDetailsUseCase$base_releaseProvider, externalSdkComponentImpl.getMetricaUidProvider, (Provider) middlewareEventRepositoryProvider));
      this.userSettingsRepositoryImplProvider = DoubleCheck.provider(UserSettingsRepositoryImpl_Factory.create());
      // Settings backend with a new settings converter per construction.
      this.backendGetUserSettingsUseCaseProvider = BackendGetUserSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserSettingsConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory.create(backendGetUserSettingsUseCaseProvider);
      // Memoized middleware that loads settings into the settings repository.
      this.userSettingsMiddlewareProvider = DoubleCheck.provider(UserSettingsMiddleware_Factory.create((Provider) userSettingsRepositoryImplProvider, providesGetUserSettingsUseCase$base_releaseProvider, (Provider) middlewareEventRepositoryProvider));
      this.contactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory.create());
      // Contacts backend with its own contact converter.
      this.backendGetContactsUseCaseProvider = BackendGetContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetContactsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory.create(backendGetContactsUseCaseProvider);
      // Refresh writes into the memoized contacts repository. It must follow that repository line.
      this.refreshContactsUseCaseProvider = RefreshContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider, providesGetContactsUseCase$base_releaseProvider);
      // Memoized contacts middleware, driven by the shared event repository.
      this.userContactsMiddlewareProvider = DoubleCheck.provider(UserContactsMiddleware_Factory.create((Provider) contactsRepositoryImplProvider, refreshContactsUseCaseProvider, (Provider) middlewareEventRepositoryProvider));
      // Each CardConverter receives new auth-method, card-network and bank converters.
      this.cardConverterProvider = CardConverter_Factory.create(AuthMethodConverter_Factory.create(), CardNetworkConverter_Factory.create(), YaBankConverter_Factory.create());
      // Payment methods backend uses the card converter and YPayApi.
      this.backendGetUserPaymentMethodsUseCaseProvider = BackendGetUserPaymentMethodsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, cardConverterProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetUserCardsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory.create(backendGetUserPaymentMethodsUseCaseProvider);
      // Bank-logos backend, which the update-payment-methods middleware captures.
      this.backendGetBankLogosUseCaseProvider = BackendGetBankLogosUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, BankLogosConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetBankLogosUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory.create(backendGetBankLogosUseCaseProvider);
      // Settings flow over the memoized settings repository.
      this.getSettingsStateFlowUseCaseProvider = GetSettingsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) userSettingsRepositoryImplProvider);
      // Await-settings wraps the settings flow. It must come after it and before the two
      // middlewares that capture it.
      this.awaitSettingsUseCaseProvider = AwaitSettingsUseCase_Factory.create(getSettingsStateFlowUseCaseProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      // Ten inputs, among them auth state, the three payment-method stores, card and bank-logo
      // backends, await-settings, a new card converter and the config, all assigned above.
      this.updateUserPaymentMethodsMiddlewareProvider = DoubleCheck.provider(UpdateUserPaymentMethodsMiddleware_Factory.create(updateCardsInitiatorProvider, providesIAuthFacade$core_auth_releaseProvider, (Provider) userCardsRepositoryImplProvider, (Provider) userSbpTokensRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, providesGetUserCardsUseCase$base_releaseProvider, providesGetBankLogosUseCase$base_releaseProvider, awaitSettingsUseCaseProvider, UserCardConverter_Factory.create(), configProvider));
      // Contacts state flow over the shared contacts repository.
      this.getContactsStateFlowUseCaseProvider = GetContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider);
      // Memoized required-fields store, which the activity's payment-details use cases also write
      // or read.
      this.requiredFieldsRepositoryImplProvider = DoubleCheck.provider(RequiredFieldsRepositoryImpl_Factory.create());
      this.getRequiredFieldsFlowUseCaseProvider = GetRequiredFieldsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) requiredFieldsRepositoryImplProvider);
      // Phone and email validators are plain factories. The contact validator on a later line
      // captures both, so they come first.
      this.validatePhoneUseCaseProvider = ValidatePhoneUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateEmailUseCaseProvider = ValidateEmailUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateContactUseCaseProvider = ValidateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, validatePhoneUseCaseProvider, validateEmailUseCaseProvider);
      // Memoized billing-contacts store, assigned before the middleware that fills it.
      this.billingContactsRepositoryImplProvider = DoubleCheck.provider(BillingContactsRepositoryImpl_Factory.create());
      // Memoized. It combines contacts, required fields, settings and validation into the
      // billing-contacts repository.
      this.updateBillingContactsMiddlewareProvider = DoubleCheck.provider(UpdateBillingContactsMiddleware_Factory.create(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, (Provider) billingContactsRepositoryImplProvider));
      // Settings update backend.
      this.backendUpdateUserSettingsUseCaseProvider = BackendUpdateUserSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserSettingsConverter_Factory.create());
      this.providesUpdateUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory.create(backendUpdateUserSettingsUseCaseProvider);
      // Memoized middleware that pushes settings changes through the update backend.
      this.updateSettingsMiddlewareProvider = DoubleCheck.provider(UpdateSettingsMiddleware_Factory.create(getSettingsStateFlowUseCaseProvider, providesUpdateUserSettingsUseCase$base_releaseProvider));
      this.middlewaresUpdateRepositoryProvider = DoubleCheck.provider(MiddlewaresUpdateRepository_Factory.create());
      // Memoized middleware that links auth state, the middleware update repository and the event
      // bus.
      this.sharedEventsMiddlewareProvider = DoubleCheck.provider(SharedEventsMiddleware_Factory.create(middlewaresUpdateRepositoryProvider, providesIAuthFacade$core_auth_releaseProvider, (Provider) middlewareEventRepositoryProvider));
      // Eight individual providers and zero collection providers. All of them are memoized, so
      // every get() returns a set of the same eight instances.
      this.setOfMiddlewareProvider = (Provider) SetFactory.builder(8, 0).addProvider(triggerUpdateMiddlewareProvider).addProvider(userDetailsMiddlewareProvider).addProvider(userSettingsMiddlewareProvider).addProvider(userContactsMiddlewareProvider).addProvider(updateUserPaymentMethodsMiddlewareProvider).addProvider(updateBillingContactsMiddlewareProvider).addProvider(updateSettingsMiddlewareProvider).addProvider(sharedEventsMiddlewareProvider).build();
      // Memoized binder over SDK scopes and the middleware set. The set is built lazily, on the
      // binder's first get().
      this.middlewareBinderImplProvider = DoubleCheck.provider(MiddlewareBinderImpl_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider, setOfMiddlewareProvider));
      // The raw cast adapts the concrete binder provider to the handler's expected interface.
      this.sessionEventsHandlerImplProvider = DoubleCheck.provider(SessionEventsHandlerImpl_Factory.create((Provider) middlewareBinderImplProvider));
      // Memoized observer combining Metrica and the events handler. Its first get() pulls in the
      // whole middleware chain.
      this.sessionLifecycleObserverProvider = DoubleCheck.provider(SessionLifecycleObserver_Factory.create(metricaProvider, (Provider) sessionEventsHandlerImplProvider));
      // Memoized session config from config and session id.
      this.provideSessionConfigProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionConfigFactory.create(configProvider, provideSessionIdProvider));
      this.remoteConfigImplProvider = RemoteConfigImpl_Factory.create(externalSdkComponentImpl.getContextProvider, provideSessionConfigProvider);
      // Memoized RemoteConfig. It must follow session config, which it captures.
      this.bindRemoteConfigProvider = DoubleCheck.provider((Provider) remoteConfigImplProvider);
      // Merchant-id-by-URL backend, which the payment data validator uses.
      this.backendGetMerchantIdByUrlUseCaseProvider = BackendGetMerchantIdByUrlUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideGetMerchantIdByUrlUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory.create(backendGetMerchantIdByUrlUseCaseProvider);
      // Validator over merchant-id lookup and config.
      this.paymentDataValidatorImplProvider = PaymentDataValidatorImpl_Factory.create(provideGetMerchantIdByUrlUseCase$base_releaseProvider, configProvider);
      // Memoized, and cast raw so the concrete validator provider serves the PaymentDataValidator
      // type.
      this.bindPaymentDataValidatorProvider = DoubleCheck.provider((Provider) paymentDataValidatorImplProvider);
      // Button cashback backend.
      this.backendGetButtonCashbackUseCaseProvider = BackendGetButtonCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetButtonCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory.create(backendGetButtonCashbackUseCaseProvider);
      // Memoized per session. It captures SDK scopes, auth, the button cashback backend and
      // merchant data.
      this.buttonCashbackRepositoryImplProvider = DoubleCheck.provider(ButtonCashbackRepositoryImpl_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider, providesIAuthFacade$core_auth_releaseProvider, providesGetButtonCashbackUseCase$base_releaseProvider, provideMerchantDataProvider));
      // Its mediation provider is created at the start of initialize2, which reads this field.
      this.backendGetPublicDataUseCaseProvider = BackendGetPublicDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
    }

    /**
     * Second half of session wiring. It reads fields set by initialize, so the constructor calls
     * it afterwards, and the parameters are passed to keep the two signatures aligned.
     */
    private void initialize2(final SessionNetworkModule sessionNetworkModuleParam,
        final ExternalAuthModule externalAuthModuleParam,
        final PaymentSessionKey paymentSessionKeyParam, final BaseConfig baseConfig,
        final InternalActivityDependencies internalActivityDependencies,
        final InternalSessionDependencies internalSessionDependencies) {
      // Reads the public-data backend assigned at the end of initialize.
      this.provideGetPublicData$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory.create(backendGetPublicDataUseCaseProvider);
      // Not memoized. Each consumer gets a logger on the shared session Metrica.
      this.metricaPerfomanceLoggerProvider = MetricaPerfomanceLogger_Factory.create(metricaProvider);
      // Create-contact backend with its own contact converter.
      this.backendCreateContactUseCaseProvider = BackendCreateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesCreateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory.create(backendCreateContactUseCaseProvider);
      // The backend error mapper needs no inputs, so its factory is created inline.
      this.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory.create(BackendMapContactChangesErrorUseCase_Factory.create());
      // Delete-contact backend over YPayApi.
      this.backendDeleteContactUseCaseProvider = BackendDeleteContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesDeleteContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory.create(backendDeleteContactUseCaseProvider);
      // Update-contact backend with its own contact converter.
      this.backendUpdateContactUseCaseProvider = BackendUpdateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesUpdateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory.create(backendUpdateContactUseCaseProvider);
      // Memoized cashback store with no inputs.
      this.cashbackRepositoryImplProvider = DoubleCheck.provider(CashbackRepositoryImpl_Factory.create());
      // Memoized trust environment. It must precede the encrypt and card-binding lines that
      // capture it.
      this.provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      // Card data encryption takes context, trust environment and dispatchers, and no network API.
      this.backendEncryptCardDataUseCaseProvider = BackendEncryptCardDataUseCase_Factory.create(externalSdkComponentImpl.getContextProvider, provideTrustEnvironment$core_network_releaseProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.providesEncryptCardDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory.create(backendEncryptCardDataUseCaseProvider);
      // TrustApiImpl reuses networkFacadeProvider and requestsLogger from initialize, so this pass
      // must run second.
      this.trustApiImplProvider = TrustApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSdkComponentImpl.providePollingOptions$core_network_releaseProvider);
      // Memoized TrustApi, shared by new-binding and check-binding use cases.
      this.provideTrustApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory.create(sessionNetworkModuleParam, trustApiImplProvider));
      // New card binding uses TrustApi, auth and the trust environment.
      this.backendNewCardBindingUseCaseProvider = BackendNewCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesNewCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory.create(backendNewCardBindingUseCaseProvider);
      // Mobile payment API implementation over its own NetworkFacade.
      this.mobilePaymentApiImplProvider = MobilePaymentApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentApiImplProvider));
      // Verify binding combines the mobile payment API, auth, the user-details backend and the
      // trust environment.
      this.backendVerifyCardBindingUseCaseProvider = BackendVerifyCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideMobilePaymentApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, providesGetUserDetailsUseCase$base_releaseProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesVerifyCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory.create(backendVerifyCardBindingUseCaseProvider);
      // Check binding uses TrustApi, auth, trust environment and Metrica.
      this.backendCheckCardBindingUseCaseProvider = BackendCheckCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, provideTrustEnvironment$core_network_releaseProvider, metricaProvider);
      this.providesCheckCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory.create(backendCheckCardBindingUseCaseProvider);
      // Sync card uses YPayApi, new user-card and bank-logo converters, the card converter and
      // config.
      this.backendSyncCardUseCaseProvider = BackendSyncCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserCardConverter_Factory.create(), cardConverterProvider, BankLogosConverter_Factory.create(), configProvider);
      this.providesSyncCardUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory.create(backendSyncCardUseCaseProvider);
      // Memoized cart-info store. The payment-details use cases write it and the cart screen reads
      // it.
      this.cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory.create());
      // One converter set serves the order-by-URL, render-details and create-order lines below.
      this.cartConverterProvider = OrderConverters_Factory.create();
      // The order-by-URL backend uses the OrderConverters provider assigned on the previous line.
      this.backendGetOrderByUrlUseCaseProvider = BackendGetOrderByUrlUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, cartConverterProvider, provideYPayApi$core_network_releaseProvider);
      this.provideGetOrderByUrlUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory.create(backendGetOrderByUrlUseCaseProvider);
      // Session binding backend, which the transaction processors capture.
      this.backendSessionBindingUseCaseProvider = BackendSessionBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideSessionBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory.create(backendSessionBindingUseCaseProvider);
      // Start transaction backend with a new browser-data converter.
      this.backendStartTrxUseCaseProvider = BackendStartTrxUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, BrowserDataConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesStartTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory.create(backendStartTrxUseCaseProvider);
      // Check transaction backend, which also reports to Metrica.
      this.backendCheckTrxUseCaseProvider = BackendCheckTrxUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, metricaProvider);
      this.providesCheckTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory.create(backendCheckTrxUseCaseProvider);
      // The payment cart converter and the order details converter must both be assigned before
      // the render-details line, which reads them.
      // Render details combines the payment cart converter and the order details converter.
      // Through the latter it indirectly uses the cart converter chain built above.
      this.backendGetRenderDetailsUseCaseProvider = BackendGetRenderDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, cartConverterProvider, provideYPayApi$core_network_releaseProvider);
      // Read by the activity-level RenderDetailsRepository, which caches results in its own
      // RenderDetailsCache.
      this.providesGetRenderDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory.create(backendGetRenderDetailsUseCaseProvider);
      // Create-order backend. It shares the OrderConverters provider with the two order backends
      // above.
      this.backendCreateOrderUseCaseProvider = BackendCreateOrderUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, cartConverterProvider, provideYPayApi$core_network_releaseProvider);
      // The cart-flow payment interactors capture this provider.
      this.providesCreateOrderUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory.create(backendCreateOrderUseCaseProvider);
      // Must precede the cashback use case on the next line, which captures this provider.
      // The request converter has no dependencies and is created inline. The response converter
      // goes through the field so its currency converter wiring stays in one place.
      this.backendGetBoltCashbackUseCaseProvider = BackendGetBoltCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      // Bolt cashback request, read by both payment-details use cases and by the cart-flow
      // interactors' cashback use case chain.
      this.providesGetCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory.create(backendGetBoltCashbackUseCaseProvider);
      // Split merchant data backend, used by the activity's split merchant repository.
      this.backendGetSplitMerchantDataUseCaseProvider = BackendGetSplitMerchantDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideGetSplitMerchantDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory.create(backendGetSplitMerchantDataUseCaseProvider);
      // Split plans backend with new currency-code and BNPL plan converters.
      this.backendGetSplitPlansUseCaseProvider = BackendGetSplitPlansUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, CurrencyCodeConverter_Factory.create(), BnplSplitPlanConverter_Factory.create());
      this.provideGetSplitPlans$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory.create(backendGetSplitPlansUseCaseProvider);
      // Memoized plus-card store. This is the last session assignment, and nothing later in this
      // pass reads it.
      this.plusCardRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory.create());
    }

    /**
     * Returns the session's single intent factory, building it on the first call.
     */
    @Override
    public com.yandex.pay.presentation.navigation.IntentFactory getIntentFactory() {
      return intentFactoryProvider.get();
    }

    /**
     * The first call builds the observer and, through it, the middleware binder and all eight
     * middlewares.
     */
    @Override
    public ISessionLifecycleObserver getSessionLifecycleObserver() {
      return sessionLifecycleObserverProvider.get();
    }

    /**
     * Memoized session config, fixed once the session id is created.
     */
    @Override
    public SessionConfig getSessionConfig() {
      return provideSessionConfigProvider.get();
    }

    /**
     * A new factory per call. Every button component it creates shares this session's memoized
     * objects.
     */
    @Override
    public YPayButtonComponent.Factory buttonComponentFactory() {
      return new YPayButtonComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl);
    }

    /**
     * Same Metrica instance as every child component of this session.
     */
    @Override
    public Metrica metrica() {
      return metricaProvider.get();
    }

    /**
     * Memoized RemoteConfig for this session.
     */
    @Override
    public RemoteConfig remoteConfig() {
      return bindRemoteConfigProvider.get();
    }

    /**
     * The same validator instance that pay-button store hosts use.
     */
    @Override
    public PaymentDataValidator paymentDataValidator() {
      return bindPaymentDataValidatorProvider.get();
    }

    /**
     * A new factory per call. Each activity component created from it shares this session and SDK
     * component.
     */
    @Override
    public ExternalYPayActivityComponent.Factory activityComponentFactory() {
      return new ExternalYPayActivityComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl);
    }
  }

  // One instance per PaymentData and activity. It holds navigation (routers, navigator holders,
  // feature maps), feature factories, payment data repositories and caches, and result handlers,
  // all memoized per activity. Screen components read these fields, so screens of one activity
  // share routers, repositories and the finish and restart handlers.
  private static final class ExternalYPayActivityComponentImpl extends ExternalYPayActivityComponent {
    /**
     * Self-reference passed to screen factories, and wrapped as the activity component provider
     * for the NFC and auth feature factories.
     */
    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl = this;

    /**
     * Navigation modules are stored, and not only passed to initialize, because navigation() calls
     * their provide methods again on every invocation.
     */
    private final CashbackNavigationModule cashbackNavigationModule;

    private final PaymentNavigationModule paymentNavigationModule;

    private final CartNavigationModule cartNavigationModule;

    private final CardListNavigationModule cardListNavigationModule;

    private final AuthorizationNavigationModule authorizationNavigationModule;

    private final AddCardNavigationModule addCardNavigationModule;

    private final BillingContactsNavigationModule billingContactsNavigationModule;

    private final ExternalLinkNavigationModule externalLinkNavigationModule;

    private final CheckOutWebViewNavigationModule checkOutWebViewNavigationModule;

    private final OneButtonPaymentNavigationModule oneButtonPaymentNavigationModule;

    private final BottomSheetNavNavigationModule bottomSheetNavNavigationModule;

    private final SplashNavigationModule splashNavigationModule;

    private final CardBindingReturnNavigationModule cardBindingReturnNavigationModule;

    private final UserSettingsNavigationModule userSettingsNavigationModule;

    private final SplitInfoNavigationModule splitInfoNavigationModule;

    private final ErrorNavigationModule errorNavigationModule;

    private final ChangeSplitCardNavigationModule changeSplitCardNavigationModule;

    /**
     * Stored for featuresNavigation and used in initialize for the NFC feature factory and its
     * navigation provider.
     */
    private final NfcFeatureModule nfcFeatureModule;

    private final AuthFeatureModule authFeatureModule;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    /**
     * Memoized navigator holder built from the same fullscreen router implementation that the
     * router binding wraps.
     */
    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    /**
     * Memoized payment sheet repository over the cart-flow data, the sheet-creation use case and a
     * memory cache.
     */
    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

    /**
     * Memoized snackbar channel shared by the activity view model, payment view model and
     * card-input return-variant graph.
     */
    private Provider<SnackbarDataChannel> snackbarDataChannelProvider;

    /**
     * Wraps the non-null PaymentData from the factory. PayFlow, both payment-data views, payment
     * details and the interactor selection derive from it.
     */
    private Provider<PaymentData> paymentDataProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

    /**
     * Memoized order-by-URL repository, read by transaction processors, URL-flow details and
     * URL-flow metadata.
     */
    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

    private Provider<SplitMerchantDataCache> splitMerchantDataCacheProvider;

    private Provider<SelectedSplitPlanRepository> selectedSplitPlanRepositoryProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

    private Provider<SplitMerchantDataRepository> splitMerchantDataRepositoryProvider;

    /**
     * Memoized render details repository, read by cart-flow details and cart-flow interactors.
     */
    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

    /**
     * Not memoized. Each get() derives PayFlow from PaymentData again.
     */
    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    /**
     * Memoized handler shared by nearly every payment, splash, onboarding and checkout view model
     * of this activity.
     */
    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    /**
     * Memoized payment result store, written by interactors and read by result, restart and finish
     * handlers.
     */
    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    /**
     * Memoized restart handler over the router, result store and form id holder.
     */
    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    /**
     * Memoized bottom-sheet router implementation. Both the BottomSheetRouter binding and the
     * bottom-sheet navigator holder wrap this one instance.
     */
    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<AuthSuccessLoginProcessorImpl> authSuccessLoginProcessorImplProvider;

    /**
     * Memoized fullscreen router implementation, shared by the router binding and the navigator
     * holder.
     */
    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<FeaturesComponentsStore> provideFeaturesComponentsStoreProvider;

    private Provider<ExternalYPayActivityComponent> externalYPayActivityComponentProvider;

    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    private NetworkSnackbarViewModel_Factory networkSnackbarViewModelProvider;

    private Provider<NetworkSnackbarViewModel.Factory> factoryProvider2;

    /**
     * Memoized AuthFeature resolved from the feature factories holder.
     */
    private Provider<AuthFeature> provideAuthFeatureProvider;

    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> providePaymentProvider3;

    private Provider<FeaturesGraph> providePaymentProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    /**
     * Seventeen-entry map from feature class to FeaturesGraph. Routers, the bottom-sheet view
     * model, the payment view model and the add-card graph read it.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    /**
     * Memoized holder over the two feature factories, NFC and auth.
     */
    private Provider<FeaturesFactoriesHolder> provideFeaturesFactoriesHolderProvider;

    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    private Provider<FeatureFactory> provideAuthFeatureFactoryIntoMapProvider;

    private Provider<FeatureFactory> provideNfcFeatureFactoryIntoMapProvider;

    /**
     * Two-entry map of feature factories, NFC and auth.
     */
    private Provider<Map<Class<? extends Feature>, FeatureFactory>> mapOfClassOfAndFeatureFactoryProvider;

    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider;

    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider2;

    /**
     * Set of the two feature navigation providers, read by the bottom-sheet navigation view model.
     */
    private Provider<Set<FeatureNavigationProvider>> setOfFeatureNavigationProvider;

    private YPayActivityViewModel_Factory yPayActivityViewModelProvider;

    /**
     * Takes 20 module objects plus the PaymentData. The factory always constructs every module
     * fresh.
     */
    private ExternalYPayActivityComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl, NavigationModule module,
        CashbackNavigationModule cashbackNavigationModule, PaymentNavigationModule paymentNavigationModule,
        CartNavigationModule cartNavigationModule, CardListNavigationModule cardListNavigationModule,
        AuthorizationNavigationModule authorizationNavigationModule,
        AddCardNavigationModule addCardNavigationModule,
        BillingContactsNavigationModule billingContactsNavigationModule,
        ExternalLinkNavigationModule externalLinkNavigationModule,
        CheckOutWebViewNavigationModule checkOutWebViewNavigationModule,
        OneButtonPaymentNavigationModule oneButtonPaymentNavigationModule,
        BottomSheetNavNavigationModule bottomSheetNavNavigationModule,
        SplashNavigationModule splashNavigationModule,
        CardBindingReturnNavigationModule cardBindingReturnNavigationModule,
        UserSettingsNavigationModule userSettingsNavigationModule,
        SplitInfoNavigationModule splitInfoNavigationModule, ErrorNavigationModule errorNavigationModule,
        ChangeSplitCardNavigationModule changeSplitCardNavigationModule, NfcFeatureModule nfcFeatureModule,
        AuthFeatureModule authFeatureModule, PaymentData data) {
      // Parent references must be set before initialize, which reads their provider fields.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.cashbackNavigationModule = cashbackNavigationModule;
      this.paymentNavigationModule = paymentNavigationModule;
      this.cartNavigationModule = cartNavigationModule;
      this.cardListNavigationModule = cardListNavigationModule;
      this.authorizationNavigationModule = authorizationNavigationModule;
      this.addCardNavigationModule = addCardNavigationModule;
      this.billingContactsNavigationModule = billingContactsNavigationModule;
      this.externalLinkNavigationModule = externalLinkNavigationModule;
      this.checkOutWebViewNavigationModule = checkOutWebViewNavigationModule;
      this.oneButtonPaymentNavigationModule = oneButtonPaymentNavigationModule;
      this.bottomSheetNavNavigationModule = bottomSheetNavNavigationModule;
      this.splashNavigationModule = splashNavigationModule;
      this.cardBindingReturnNavigationModule = cardBindingReturnNavigationModule;
      this.userSettingsNavigationModule = userSettingsNavigationModule;
      this.splitInfoNavigationModule = splitInfoNavigationModule;
      this.errorNavigationModule = errorNavigationModule;
      this.changeSplitCardNavigationModule = changeSplitCardNavigationModule;
      this.nfcFeatureModule = nfcFeatureModule;
      this.authFeatureModule = authFeatureModule;
      // Runs after every module field is assigned, although initialize itself uses the module
      // parameters.
      initialize(module, cashbackNavigationModule, paymentNavigationModule, cartNavigationModule,
          cardListNavigationModule, authorizationNavigationModule, addCardNavigationModule,
          billingContactsNavigationModule, externalLinkNavigationModule, checkOutWebViewNavigationModule,
          oneButtonPaymentNavigationModule, bottomSheetNavNavigationModule, splashNavigationModule,
          cardBindingReturnNavigationModule, userSettingsNavigationModule, splitInfoNavigationModule,
          errorNavigationModule, changeSplitCardNavigationModule, nfcFeatureModule, authFeatureModule, data);
    }

    /**
     * Wires the activity graph in dependency order. The feature map comes before the routers that
     * capture it, and the routers come before the handlers and view models that read them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModule,
        final CashbackNavigationModule cashbackNavigationModule,
        final PaymentNavigationModule paymentNavigationModule,
        final CartNavigationModule cartNavigationModule,
        final CardListNavigationModule cardListNavigationModule,
        final AuthorizationNavigationModule authorizationNavigationModule,
        final AddCardNavigationModule addCardNavigationModule,
        final BillingContactsNavigationModule billingContactsNavigationModule,
        final ExternalLinkNavigationModule externalLinkNavigationModule,
        final CheckOutWebViewNavigationModule checkOutWebViewNavigationModule,
        final OneButtonPaymentNavigationModule oneButtonPaymentNavigationModule,
        final BottomSheetNavNavigationModule bottomSheetNavNavigationModule,
        final SplashNavigationModule splashNavigationModule,
        final CardBindingReturnNavigationModule cardBindingReturnNavigationModule,
        final UserSettingsNavigationModule userSettingsNavigationModule,
        final SplitInfoNavigationModule splitInfoNavigationModule,
        final ErrorNavigationModule errorNavigationModule,
        final ChangeSplitCardNavigationModule changeSplitCardNavigationModule,
        final NfcFeatureModule nfcFeatureModule,
        final AuthFeatureModule authFeatureModule,
        final PaymentData paymentDataParam) {
      // Memoized store with no inputs, returned by getFeaturesComponentsStore.
      this.provideFeaturesComponentsStoreProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory.create());
      // Feature graph providers are not memoized, so each get() of the map calls every module's
      // provide method again.
      this.provideFeatureProvider = CashbackNavigationModule_ProvideFeatureFactory.create(cashbackNavigationModule);
      // The payment, authorization, checkout web view and one-button entries come from
      // provide-payment module methods, while the other 13 use provide-feature.
      this.providePaymentProvider = PaymentNavigationModule_ProvidePaymentFactory.create(paymentNavigationModule);
      this.provideFeatureProvider2 = CartNavigationModule_ProvideFeatureFactory.create(cartNavigationModule);
      this.provideFeatureProvider3 = CardListNavigationModule_ProvideFeatureFactory.create(cardListNavigationModule);
      this.providePaymentProvider2 = AuthorizationNavigationModule_ProvidePaymentFactory.create(authorizationNavigationModule);
      this.provideFeatureProvider4 = AddCardNavigationModule_ProvideFeatureFactory.create(addCardNavigationModule);
      this.provideFeatureProvider5 = BillingContactsNavigationModule_ProvideFeatureFactory.create(billingContactsNavigationModule);
      this.provideFeatureProvider6 = ExternalLinkNavigationModule_ProvideFeatureFactory.create(externalLinkNavigationModule);
      this.providePaymentProvider3 = CheckOutWebViewNavigationModule_ProvidePaymentFactory.create(checkOutWebViewNavigationModule);
      this.providePaymentProvider4 = OneButtonPaymentNavigationModule_ProvidePaymentFactory.create(oneButtonPaymentNavigationModule);
      this.provideFeatureProvider7 = BottomSheetNavNavigationModule_ProvideFeatureFactory.create(bottomSheetNavNavigationModule);
      this.provideFeatureProvider8 = SplashNavigationModule_ProvideFeatureFactory.create(splashNavigationModule);
      this.provideFeatureProvider9 = CardBindingReturnNavigationModule_ProvideFeatureFactory.create(cardBindingReturnNavigationModule);
      this.provideFeatureProvider10 = UserSettingsNavigationModule_ProvideFeatureFactory.create(userSettingsNavigationModule);
      this.provideFeatureProvider11 = SplitInfoNavigationModule_ProvideFeatureFactory.create(splitInfoNavigationModule);
      this.provideFeatureProvider12 = ErrorNavigationModule_ProvideFeatureFactory.create(errorNavigationModule);
      this.provideFeatureProvider13 = ChangeSplitCardNavigationModule_ProvideFeatureFactory.create(changeSplitCardNavigationModule);
      // Seventeen entries: Cashback, Payment, Cart, CardList, Authorization, AddCard,
      // BillingContacts, ExternalLink, CheckOutWebView, OneButtonPayment, BottomSheetNav, Splash,
      // CardBindingReturn, UserSettings, SplitInfo, Error and ChangeSplitCard. All 17 providers
      // must be assigned above.
      this.mapOfClassOfAndFeaturesGraphProvider = MapFactory.<Class<? extends FeaturesGraph>, FeaturesGraph>builder(17).put(CashbackFeature.class, provideFeatureProvider).put(PaymentFeature.class, providePaymentProvider).put(CartFeature.class, provideFeatureProvider2).put(CardListFeature.class, provideFeatureProvider3).put(AuthorizationFeature.class, providePaymentProvider2).put(AddCardFeature.class, provideFeatureProvider4).put(BillingContactsFeature.class, provideFeatureProvider5).put(ExternalLinkFeature.class, provideFeatureProvider6).put(CheckOutWebViewFeature.class, providePaymentProvider3).put(OneButtonPaymentFeature.class, providePaymentProvider4).put(BottomSheetNavFeature.class, provideFeatureProvider7).put(SplashFeature.class, provideFeatureProvider8).put(CardBindingReturnFeature.class, provideFeatureProvider9).put(UserSettingsFeature.class, provideFeatureProvider10).put(SplitInfoFeature.class, provideFeatureProvider11).put(ErrorFeature.class, provideFeatureProvider12).put(ChangeSplitCardFeature.class, provideFeatureProvider13).build();
      // Memoized. It captures SDK scopes and the feature map, so the map is first built when the
      // router is first requested.
      this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterImplFactory.create(navigationModule, externalSdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      // Memoized interface binding over the single router implementation.
      this.provideBottomSheetRouterProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterFactory.create(navigationModule, provideBottomSheetRouterImplProvider));
      // Memoized fullscreen router implementation, with the same inputs as the bottom-sheet one.
      this.provideFullscreenRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterImplFactory.create(navigationModule, externalSdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      // Memoized FullscreenRouter, returned by both getFullscreenRouter and getRouter and captured
      // by almost every view model.
      this.provideFullscreenRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterFactory.create(navigationModule, provideFullscreenRouterImplProvider));
      // InstanceFactory rejects null, and the factory has already checked the data.
      this.paymentDataProvider = InstanceFactory.create(paymentDataParam);
      // Not memoized. PayFlow is recomputed from PaymentData on each get().
      this.providesPayFlowProvider = ActivityScopeModule_Companion_ProvidesPayFlowFactory.create(paymentDataProvider);
      // Wraps this component so feature factories can build their subgraphs from it. The self
      // field is already set because it is initialized at declaration.
      this.externalYPayActivityComponentProvider = InstanceFactory.<ExternalYPayActivityComponent>create(externalYPayActivityComponentImpl);
      // The raw cast passes the provider of the concrete component where the NFC module expects
      // its own dependency type.
      this.provideNfcFeatureFactoryIntoMapProvider = NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory.create(nfcFeatureModule, (Provider) externalYPayActivityComponentProvider);
      // Same pattern for the auth feature factory.
      this.provideAuthFeatureFactoryIntoMapProvider = AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory.create(authFeatureModule, (Provider) externalYPayActivityComponentProvider);
      // Both feature factory providers are assigned above, so this map can capture them.
      this.mapOfClassOfAndFeatureFactoryProvider = MapFactory.<Class<? extends Feature>, FeatureFactory>builder(2).put(NfcFeature.class, provideNfcFeatureFactoryIntoMapProvider).put(AuthFeature.class, provideAuthFeatureFactoryIntoMapProvider).build();
      // Memoized holder. Many view models use it to look up features, and the AuthFeature binding
      // resolves from it.
      this.provideFeaturesFactoriesHolderProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory.create(mapOfClassOfAndFeatureFactoryProvider));
      // Memoized snackbar channel with no inputs.
      this.snackbarDataChannelProvider = DoubleCheck.provider(SnackbarDataChannel_Factory.create());
      // Wraps the same fullscreen router implementation as the router binding.
      this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenNavigatorHolderFactory.create(navigationModule, provideFullscreenRouterImplProvider));
      // Twelve inputs spanning the SDK, session and activity levels, including store config,
      // PayFlow, bolt type and form id holders, Metrica, the performance logger, the features
      // holder, router, snackbar channel, navigator holder, auth facade and update-cards
      // initiator.
      this.yPayActivityViewModelProvider = YPayActivityViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, providesPayFlowProvider, externalSessionComponentImpl.boltTypeHolderProvider, externalSessionComponentImpl.provideFormIdHolderProvider, externalSessionComponentImpl.metricaProvider, (Provider) externalSessionComponentImpl.metricaPerfomanceLoggerProvider, provideFeaturesFactoriesHolderProvider, provideFullscreenRouterProvider, (Provider) snackbarDataChannelProvider, provideFullscreenNavigatorHolderProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSessionComponentImpl.updateCardsInitiatorProvider);
      // Wrapper whose get() returns the YPayActivityViewModel factory interface. The view model is
      // built only when that factory's create is called.
      this.factoryProvider = YPayActivityViewModel_Factory_Impl.create(yPayActivityViewModelProvider);
      // Combines store config, router and the SDK-wide connectivity holder and network connection.
      this.networkSnackbarViewModelProvider = NetworkSnackbarViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, provideFullscreenRouterProvider, externalSdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider);
      this.factoryProvider2 = NetworkSnackbarViewModel_Factory_Impl.create(networkSnackbarViewModelProvider);
      // Not memoized. Each consumer gets a new processor over the shared router and PayFlow.
      this.authSuccessLoginProcessorImplProvider = AuthSuccessLoginProcessorImpl_Factory.create(provideFullscreenRouterProvider, providesPayFlowProvider);
      // Memoized AuthFeature, shared by splash, onboarding, checkout, settings and card input
      // screens.
      this.provideAuthFeatureProvider = DoubleCheck.provider(AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory.create(provideFeaturesFactoriesHolderProvider));
      // Memoized navigator holder over the bottom-sheet router implementation.
      this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetNavigatorHolderFactory.create(navigationModule, provideBottomSheetRouterImplProvider));
      this.provideNavProviderIntoSetProvider = NfcFeatureModule_ProvideNavProviderIntoSetFactory.create(nfcFeatureModule);
      this.provideNavProviderIntoSetProvider2 = AuthFeatureModule_ProvideNavProviderIntoSetFactory.create(authFeatureModule);
      // Two individual providers and zero collection providers.
      this.setOfFeatureNavigationProvider = SetFactory.<FeatureNavigationProvider>builder(2, 0).addProvider(provideNavProviderIntoSetProvider).addProvider(provideNavProviderIntoSetProvider2).build();
      // Memoized result store, assigned before the finish and restart handlers that capture it.
      this.paymentResultRepositoryImplProvider = DoubleCheck.provider(PaymentResultRepositoryImpl_Factory.create());
      // Combines the router, Metrica, result store, the SDK-wide payment session facade, internal
      // SDK dependencies and session key. The raw casts adapt the concrete providers.
      this.finishPaymentHandlerProvider = DoubleCheck.provider(FinishPaymentHandler_Factory.create(provideFullscreenRouterProvider, externalSessionComponentImpl.metricaProvider, (Provider) paymentResultRepositoryImplProvider, (Provider) externalSdkComponentImpl.externalPaymentSessionFacadeProvider, externalSdkComponentImpl.internalSdkDependenciesProvider, externalSessionComponentImpl.sessionKeyProvider));
      // Memoized. The cart-flow view of PaymentData is extracted on the first get() by a consumer
      // such as the payment sheet repository.
      this.providePaymentDataCartFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory.create(paymentDataProvider));
      // Not memoized. It builds payment sheets using dispatchers and the session config.
      this.createPaymentSheetUseCaseProvider = CreatePaymentSheetUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.configProvider);
      this.paymentSheetMemoryCacheProvider = DoubleCheck.provider(PaymentSheetMemoryCache_Factory.create());
      // Memoized. It captures cart-flow data, sheet creation and the memory cache, all assigned on
      // the lines above.
      this.paymentSheetRepositoryImplProvider = DoubleCheck.provider(PaymentSheetRepositoryImpl_Factory.create(providePaymentDataCartFlowProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider));
      this.orderByUrlDetailsCacheProvider = DoubleCheck.provider(OrderByUrlDetailsCache_Factory.create());
      // Memoized URL-flow view of PaymentData, extracted on first use.
      this.providePaymentDataUrlFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory.create(paymentDataProvider));
      // Combines the cache, the session's order-by-URL backend and the URL-flow data.
      this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider(OrderByUrlDetailsRepository_Factory.create(orderByUrlDetailsCacheProvider, externalSessionComponentImpl.provideGetOrderByUrlUseCase$base_releaseProvider, providePaymentDataUrlFlowProvider));
      this.renderDetailsCacheProvider = DoubleCheck.provider(RenderDetailsCache_Factory.create());
      // Combines the render-details backend, a cache and the payment sheet repository.
      this.renderDetailsRepositoryProvider = DoubleCheck.provider(RenderDetailsRepository_Factory.create(externalSessionComponentImpl.providesGetRenderDetailsUseCase$base_releaseProvider, renderDetailsCacheProvider, (Provider) paymentSheetRepositoryImplProvider));
      // Memoized. It reads the session's form id holder, so a restart works with the same holder
      // as the interceptors.
      this.restartPaymentHandlerProvider = DoubleCheck.provider(RestartPaymentHandler_Factory.create(provideFullscreenRouterProvider, (Provider) paymentResultRepositoryImplProvider, externalSessionComponentImpl.provideFormIdHolderProvider));
      // Nine inputs: payment sheet, required fields, cashback and cart-info repositories, render
      // details, cashback request, merchant data and Metrica, all assigned at this point.
      this.getPaymentDetailsCartFlowUseCaseProvider = GetPaymentDetailsCartFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) paymentSheetRepositoryImplProvider, (Provider) externalSessionComponentImpl.requiredFieldsRepositoryImplProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider, (Provider) renderDetailsRepositoryProvider, externalSessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, externalSessionComponentImpl.provideMerchantDataProvider, (Provider) externalSessionComponentImpl.cartInfoRepositoryImplProvider, externalSessionComponentImpl.metricaProvider);
      this.splitMerchantDataCacheProvider = DoubleCheck.provider(SplitMerchantDataCache_Factory.create());
      // Memoized split merchant repository over a cache, the split backend and merchant data.
      this.splitMerchantDataRepositoryProvider = DoubleCheck.provider(SplitMerchantDataRepository_Factory.create(splitMerchantDataCacheProvider, externalSessionComponentImpl.provideGetSplitMerchantDataUseCase$base_releaseProvider, externalSessionComponentImpl.provideMerchantDataProvider));
      // Not memoized. It reads the session's user-details repository.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      // Thirteen inputs, adding the features holder, order-by-URL repository, split merchant data,
      // split plans, user details and RemoteConfig to the cart-flow set.
      this.getPaymentDetailsUrlFlowUseCaseProvider = GetPaymentDetailsUrlFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideFeaturesFactoriesHolderProvider, (Provider) externalSessionComponentImpl.requiredFieldsRepositoryImplProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider, (Provider) orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, (Provider) splitMerchantDataRepositoryProvider, externalSessionComponentImpl.provideMerchantDataProvider, (Provider) externalSessionComponentImpl.cartInfoRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, externalSessionComponentImpl.provideGetSplitPlans$base_releaseProvider, getUserDetailsUseCaseProvider, externalSessionComponentImpl.bindRemoteConfigProvider);
      // Not memoized. The module receives PaymentData and both flow-specific use case providers
      // and returns one GetPaymentDetailsUseCase.
      this.provideGetPaymentDetailsUseCaseProvider = UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory.create(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
      // Memoized metadata view over the payment sheet repository.
      this.metadataCartFlowRepositoryProvider = DoubleCheck.provider(MetadataCartFlowRepository_Factory.create((Provider) paymentSheetRepositoryImplProvider));
      this.metadataUrlFlowRepositoryProvider = DoubleCheck.provider(MetadataUrlFlowRepository_Factory.create((Provider) orderByUrlDetailsRepositoryProvider));
      // Memoized. The module chooses the metadata repository using PaymentData, from the two
      // candidates above.
      this.provideIMetadataRepositoryProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory.create(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider));
      // Memoized with no inputs, and read by the payment view model.
      this.selectedSplitPlanRepositoryProvider = DoubleCheck.provider(SelectedSplitPlanRepository_Factory.create());
    }

    /**
     * Returns the activity's single components store.
     */
    @Override
    public FeaturesComponentsStore getFeaturesComponentsStore() {
      return provideFeaturesComponentsStoreProvider.get();
    }

    @Override
    public BottomSheetRouter getBottomSheetRouter() {
      // The memoized interface binding. Repeated calls return the same router.
      return provideBottomSheetRouterProvider.get();
    }

    @Override
    public FullscreenRouter getFullscreenRouter() {
      // The same FullscreenRouter that view models receive.
      return provideFullscreenRouterProvider.get();
    }

    @Override
    public Metrica getMetrica() {
      // The session's single Metrica.
      return (Metrica) externalSessionComponentImpl.metricaProvider.get();
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      // Reads BaseDeps directly on each call instead of using the provider field, and throws
      // NullPointerException if it yields null.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getCoroutineDispatchers());
    }

    @Override
    public Context getApplicationContext() {
      // Reads BaseDeps.getContext on each call, with the same null rule.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getContext());
    }

    @Override
    public IAuthFacade getAuthFacade() {
      // Delegates to the session, which builds the facade through the module over its memoized
      // implementation.
      return externalSessionComponentImpl.iAuthFacade();
    }

    @Override
    public StoreConfig getStoreConfig() {
      // Reads StoreConfig from BaseDeps on each call.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getStoreConfig());
    }

    @Override
    public FullscreenRouter getRouter() {
      // Returns the same fullscreen router as getFullscreenRouter.
      return provideFullscreenRouterProvider.get();
    }

    @Override
    public BillingContactListComponent.Factory billingContactListComponentFactory() {
      // Each call builds a new factory that captures this activity and its parents. Each create on
      // it then builds a fresh billing-contacts component.
      return new BillingContactListComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CashbackComponent.Factory cashbackComponentFactory() {
      // A new factory per call. Cashback components get their own view-model wiring over shared
      // activity objects.
      return new CashbackComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ExternalLinkComponent.Factory externalLinkComponentFactory() {
      // A new factory per call, bound to the same three parents.
      return new ExternalLinkComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CardBindingComponent.Factory cardBindingComponentFactory() {
      // A new factory per call. Each card-binding component created from it owns its own memoized
      // CardBindingInteractor.
      return new CardBindingComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CardListComponent.Factory cardListComponentFactory() {
      // A new factory per call for the card list screen.
      return new CardListComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ReturnVariantComponent.Factory paymentCardBindingReturnVariantComponent(
        ) {
      // A new factory per call. Return-variant components route through the fullscreen router.
      return new ReturnVariantComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ContinueVariantComponent.Factory paymentCardBindingContinueVariantComponent(
        ) {
      // A new factory per call. Continue-variant components route through the bottom-sheet router.
      return new ContinueVariantComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponentFactory() {
      // A new factory per call for the cart screen.
      return new CartComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public SplitInfoComponent.Factory splitInfoComponentFactory() {
      // A new factory per call for split info.
      return new SplitInfoComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public BottomSheetNavComponent.Factory bottomSheetNavComponentFactory() {
      // A new factory per call for the bottom-sheet host.
      return new BottomSheetNavComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public UserSettingsComponent.Factory userSettingsComponentFactory() {
      // A new factory per call for user settings.
      return new UserSettingsComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ErrorComponent.Factory errorComponentFactory() {
      // A new factory per call for error screens.
      return new ErrorComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    /**
     * Builds a new map with the same 17 entries on every call by invoking each module method
     * directly, independent of the provider-based map the routers use.
     */
    @Override
    public Map<Class<? extends FeaturesGraph>, FeaturesGraph> navigation() {
      return MapBuilder.<Class<? extends FeaturesGraph>, FeaturesGraph>newMapBuilder(17).put(CashbackFeature.class, CashbackNavigationModule_ProvideFeatureFactory.provideFeature(cashbackNavigationModule)).put(PaymentFeature.class, PaymentNavigationModule_ProvidePaymentFactory.providePayment(paymentNavigationModule)).put(CartFeature.class, CartNavigationModule_ProvideFeatureFactory.provideFeature(cartNavigationModule)).put(CardListFeature.class, CardListNavigationModule_ProvideFeatureFactory.provideFeature(cardListNavigationModule)).put(AuthorizationFeature.class, AuthorizationNavigationModule_ProvidePaymentFactory.providePayment(authorizationNavigationModule)).put(AddCardFeature.class, AddCardNavigationModule_ProvideFeatureFactory.provideFeature(addCardNavigationModule)).put(BillingContactsFeature.class, BillingContactsNavigationModule_ProvideFeatureFactory.provideFeature(billingContactsNavigationModule)).put(ExternalLinkFeature.class, ExternalLinkNavigationModule_ProvideFeatureFactory.provideFeature(externalLinkNavigationModule)).put(CheckOutWebViewFeature.class, CheckOutWebViewNavigationModule_ProvidePaymentFactory.providePayment(checkOutWebViewNavigationModule)).put(OneButtonPaymentFeature.class, OneButtonPaymentNavigationModule_ProvidePaymentFactory.providePayment(oneButtonPaymentNavigationModule)).put(BottomSheetNavFeature.class, BottomSheetNavNavigationModule_ProvideFeatureFactory.provideFeature(bottomSheetNavNavigationModule)).put(SplashFeature.class, SplashNavigationModule_ProvideFeatureFactory.provideFeature(splashNavigationModule)).put(CardBindingReturnFeature.class, CardBindingReturnNavigationModule_ProvideFeatureFactory.provideFeature(cardBindingReturnNavigationModule)).put(UserSettingsFeature.class, UserSettingsNavigationModule_ProvideFeatureFactory.provideFeature(userSettingsNavigationModule)).put(SplitInfoFeature.class, SplitInfoNavigationModule_ProvideFeatureFactory.provideFeature(splitInfoNavigationModule)).put(ErrorFeature.class, ErrorNavigationModule_ProvideFeatureFactory.provideFeature(errorNavigationModule)).put(ChangeSplitCardFeature.class, ChangeSplitCardNavigationModule_ProvideFeatureFactory.provideFeature(changeSplitCardNavigationModule)).build();
    }

    /**
     * Builds a new two-entry set on every call from the NFC and auth modules.
     */
    @Override
    public Set<FeatureNavigationProvider> featuresNavigation() {
      return SetBuilder.<FeatureNavigationProvider>newSetBuilder(2).add(NfcFeatureModule_ProvideNavProviderIntoSetFactory.provideNavProviderIntoSet(nfcFeatureModule)).add(AuthFeatureModule_ProvideNavProviderIntoSetFactory.provideNavProviderIntoSet(authFeatureModule)).build();
    }

    @Override
    public YPayActivityViewModel.Factory getActivityViewModelFactory() {
      // Returns the same factory wrapper on every call. View models come from its create.
      return factoryProvider.get();
    }

    @Override
    public NetworkSnackbarViewModel.Factory getNetworkSnackbarViewModelFactory() {
      // Same for the network snackbar view model.
      return factoryProvider2.get();
    }

    @Override
    public LoginOnBoardingComponent.Factory loginOnBoardingComponentFactory() {
      // A new factory per call for the login onboarding screen.
      return new LoginOnBoardingComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory() {
      // A new factory per call. Each checkout component memoizes its own Authority.
      return new CheckoutWebViewComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public PaymentComponent.Factory paymentComponentFactory() {
      // A new factory per call. Each payment component owns its memoized interactor, processors
      // and plus-card objects.
      return new PaymentComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory() {
      // A new factory per call. One-button components memoize their own processors and interactor
      // separately from payment components.
      return new OneButtonPaymentComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public SplashComponent.Factory splashComponentFactory() {
      // A new factory per call for splash screens.
      return new SplashComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ChangeSplitCardComponent.Factory changeSplitCardComponentFactory() {
      // A new factory per call for the change-split-card flow.
      return new ChangeSplitCardComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Screen component for changing the split card. It wires the default-card lookup and three
  // view-model factories over the activity's features holder and bottom-sheet router.
  private static final class ChangeSplitCardComponentImpl implements ChangeSplitCardComponent {
    private final ChangeSplitCardComponentImpl changeSplitCardComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private Provider<ChangeSplitCardViewModel.Factory> factoryProvider;

    private Provider<ChangeSplitCardViewModelGraph.Factory> factoryProvider2;

    private Provider<BindCard3dsViewModel.Factory> factoryProvider3;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private ChangeSplitCardViewModelGraph_Factory changeSplitCardViewModelGraphProvider;

    private BindCard3dsViewModel_Factory bindCard3dsViewModelProvider;

    private ChangeSplitCardViewModel_Factory changeSplitCardViewModelProvider;

    private ChangeSplitCardComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parent fields must be set before initialize, which reads them.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    /**
     * Returned by getChangeSplitCardViewModelFactory, and assigned in initialize.
     */
    private Provider<ChangeSplitCardViewModel.Factory> changeSplitCardViewModelFactoryProvider;

    private Provider<BindCard3dsViewModel.Factory> bindCard3dsViewModelFactoryProvider;

    private Provider<ChangeSplitCardViewModelGraph.Factory> changeSplitCardViewModelGraphFactoryProvider;

    /**
     * Order matters: the default-method lookup precedes the current-card lookup, which the view
     * model captures.
     */
    private void initialize() {

      // Not memoized. It reads the session's default payment method repository.
      this.getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);

      // Derived from the default-method use case assigned on the previous line.
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getDefaultPaymentMethodUseCaseProvider);

      // Combines store config, features holder, bottom-sheet router, current default card and
      // Metrica.
      this.changeSplitCardViewModelProvider = ChangeSplitCardViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, getCurrentDefaultCardUseCaseProvider, externalSessionComponentImpl.metricaProvider);

      // Returns the same wrapper each time, and view models come from its create.
      this.changeSplitCardViewModelFactoryProvider = ChangeSplitCardViewModel_Factory_Impl.create(changeSplitCardViewModelProvider);

      // The graph view model needs only the features holder, the bottom-sheet router and Metrica.
      this.changeSplitCardViewModelGraphProvider = ChangeSplitCardViewModelGraph_Factory.create(externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSessionComponentImpl.metricaProvider);

      this.changeSplitCardViewModelGraphFactoryProvider = ChangeSplitCardViewModelGraph_Factory_Impl.create(changeSplitCardViewModelGraphProvider);

      // The 3DS view model for binding a card uses the SDK web view facade and the bottom-sheet
      // router.
      this.bindCard3dsViewModelProvider = BindCard3dsViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);

      this.bindCard3dsViewModelFactoryProvider = BindCard3dsViewModel_Factory_Impl.create(bindCard3dsViewModelProvider);
    }

    @Override
    public ChangeSplitCardViewModel.Factory getChangeSplitCardViewModelFactory() {
      // Returns the wrapper built in initialize.
      return changeSplitCardViewModelFactoryProvider.get();
    }

    @Override
    public BindCard3dsViewModel.Factory getBindCard3dsViewModelFactory() {
      // Returns the 3DS factory wrapper.
      return bindCard3dsViewModelFactoryProvider.get();
    }

    @Override
    public ChangeSplitCardViewModelGraph.Factory getChangeSplitCardViewModelGraphFactory() {
      // Returns the graph factory wrapper.
      return changeSplitCardViewModelGraphFactoryProvider.get();
    }
  }

  // Splash screen component. It wires card, SBP and billing-contact lookups, plus payment details
  // and auth, into the splash view model, and provides a server-error view model.
  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private Provider<SplashViewModel.Factory> splashViewModelFactoryProvider;

    private Provider<SplashServerErrorViewModel.Factory> splashServerErrorViewModelFactoryProvider;

    private SplashComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {

      // All three parents must be assigned before initialize reads them.
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;

      initialize();
    }

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private SplashViewModel_Factory splashViewModelProvider;

    private SplashServerErrorViewModel_Factory splashServerErrorViewModelProvider;

    /**
     * Cards state comes before cards, and billing state before billing flow, because each later
     * line captures the earlier provider.
     */
    private void initialize() {

      // Reads the session's user cards repository. The raw cast adapts its type.
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);

      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);

      // Reads the session's SBP tokens repository.
      this.getSbpTokensUseCaseProvider = GetSbpTokensUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSbpTokensRepositoryImplProvider);

      // Reads the session's billing-contacts repository.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);

      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);

      // Twelve inputs, including the router, features holder, cards and SBP use cases, default
      // method and user-details repositories, payment details, billing contacts, auth facade,
      // AuthFeature and finish handler.
      this.splashViewModelProvider = SplashViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);

      this.splashViewModelFactoryProvider = SplashViewModel_Factory_Impl.create(splashViewModelProvider);

      // The server-error view model captures the session id and the session's middleware update
      // repository, so it shares both with the middlewares.
      this.splashServerErrorViewModelProvider = SplashServerErrorViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.provideSessionIdProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, (Provider) externalSessionComponentImpl.middlewaresUpdateRepositoryProvider);

      this.splashServerErrorViewModelFactoryProvider = SplashServerErrorViewModel_Factory_Impl.create(splashServerErrorViewModelProvider);
    }

    @Override
    public SplashViewModel.Factory getSplashViewModelFactory() {
      // Returns the same wrapper each call.
      return splashViewModelFactoryProvider.get();
    }

    @Override
    public SplashServerErrorViewModel.Factory getServerErrorViewModel() {
      // Returns the server-error factory wrapper.
      return splashServerErrorViewModelFactoryProvider.get();
    }
  }

  // One-button payment component. It builds card, split and SBP transaction processors, the
  // URL-flow and cart-flow interactors and a PaymentData-selected interactor, all memoized per
  // component, and four view-model factories.
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    private final OneButtonPaymentComponentImpl oneButtonPaymentComponentImpl = this;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private Provider<OneButtonPaymentGraphViewModel.Factory> oneButtonPaymentGraphViewModelFactoryProvider;

    private Provider<OneButtonPaymentViewModel.Factory> oneButtonPaymentViewModelFactoryProvider;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> oneButtonPaymentConfirm3DSViweModelFactoryProvider;

    private Provider<PaymentResultSuccessViewModel.Factory> paymentResultSuccessViewModelFactoryProvider;

    private OneButtonPaymentComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {

      // Parents must be set before initialize runs.
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;

      initialize();
    }

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private OneButtonPaymentGraphViewModel_Factory oneButtonPaymentGraphViewModelProvider;

    private OneButtonPaymentViewModel_Factory oneButtonPaymentViewModelProvider;

    private OneButtonPaymentConfirm3DSViweModel_Factory oneButtonPaymentConfirm3DSViweModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private Provider<OneButtonPaymentGraphViewModel.Factory> factoryProvider;

    private Provider<OneButtonPaymentViewModel.Factory> factoryProvider2;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    // Wires the use cases, transaction processors and view-model factories of the one-button flow.
    private void initialize() {
      // Cashback use case over the session's cashback store, shared as an input by all three
      // processors and the cart-flow interactor.
      getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // Memoized per component. It combines config, cashback, the activity's order-by-URL
      // repository, session binding, start and check transaction, and Metrica.
      cardTransactionProcessorProvider = DoubleCheck.provider(CardTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider, (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // Memoized. Compared with the card processor, it also needs the features holder and the SDK
      // serializer.
      splitTransactionProcessorProvider = DoubleCheck.provider(SplitTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider,
          externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider,
          (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // Memoized, with the same inputs as the card processor.
      sbpFullPaymentTransactionProcessorProvider = DoubleCheck.provider(SbpFullPaymentTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider,
          getCashbackUseCaseProvider, (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider,
          externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // Not memoized. It reads the session's default-method repository.
      getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Memoized URL-flow interactor over the auth facade, result store, Metrica, the three
      // processors and the default-method lookup. Every processor is assigned above.
      paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalSessionComponentImpl.metricaProvider, cardTransactionProcessorProvider,
          splitTransactionProcessorProvider, sbpFullPaymentTransactionProcessorProvider,
          getDefaultPaymentMethodUseCaseProvider));
      // Derived from the default-method use case.
      getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getDefaultPaymentMethodUseCaseProvider);
      getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      // Billing flow, then selected contact, then current selected contact: each line captures the
      // one before.
      getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsStateFlowUseCaseProvider);
      getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsFlowUseCaseProvider);
      getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getSelectedBillingContactFlowUseCaseProvider);
      // Required fields come from the session's flow use case.
      getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // Decides whether a billing contact is required, based on the current required fields.
      isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          getCurrentRequiredFieldsUseCaseProvider);
      // Memoized cart-flow interactor with thirteen inputs, covering payment sheet, default card,
      // render details, order, transaction, cashback, billing contact, result, auth and Metrica.
      paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider,
          getCurrentDefaultCardUseCaseProvider,
          (Provider) externalYPayActivityComponentImpl.renderDetailsRepositoryProvider,
          externalSessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider,
          externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider,
          getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider,
          isBillingContactRequiredUseCaseProvider,
          (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          externalSessionComponentImpl.metricaProvider));
      // Memoized. The module picks an interactor from PaymentData and both flow interactors, and
      // all four view models share it.
      providePaymentInteractorProvider = DoubleCheck.provider(OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory.create(externalYPayActivityComponentImpl.paymentDataProvider,
          paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      // The view-model factory is assigned inside the call, so the field and the wrapper refer to
      // the same factory object.
      factoryProvider = OneButtonPaymentGraphViewModel_Factory_Impl.create(oneButtonPaymentGraphViewModelProvider = OneButtonPaymentGraphViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          providePaymentInteractorProvider));
      // Twelve inputs, including a new VariantScreensProviderImpl factory, the result store, the
      // metadata repository, the finish handler, payment details and the shared interactor.
      factoryProvider2 = OneButtonPaymentViewModel_Factory_Impl.create(oneButtonPaymentViewModelProvider = OneButtonPaymentViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          externalYPayActivityComponentImpl.getUserDetailsUseCaseProvider,
          (Provider) VariantScreensProviderImpl_Factory.create(),
          externalSessionComponentImpl.metricaProvider,
          (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider,
          externalYPayActivityComponentImpl.provideIMetadataRepositoryProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider,
          externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider,
          getDefaultPaymentMethodUseCaseProvider,
          externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider,
          providePaymentInteractorProvider));
      // The 3DS view model shares the interactor and uses the SDK web view facade.
      factoryProvider3 = OneButtonPaymentConfirm3DSViweModel_Factory_Impl.create(oneButtonPaymentConfirm3DSViweModelProvider = OneButtonPaymentConfirm3DSViweModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          providePaymentInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider,
          externalSessionComponentImpl.metricaProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider));
      // The success view model shares the interactor and reads user details.
      factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider,
          externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider,
          externalYPayActivityComponentImpl.finishPaymentHandlerProvider,
          externalSessionComponentImpl.metricaProvider,
          externalYPayActivityComponentImpl.getUserDetailsUseCaseProvider));
    }

    @Override
    public OneButtonPaymentGraphViewModel.Factory getOneButtonPaymentGraphViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }

    @Override
    public OneButtonPaymentViewModel.Factory getOneButtonPaymentViewModelFactory() {
      // Returns the one-button view model factory wrapper.
      return factoryProvider2.get();
    }

    @Override
    public OneButtonPaymentConfirm3DSViweModel.Factory getPayment3DSViewModelFactory() {
      // Returns the 3DS factory wrapper.
      return factoryProvider3.get();
    }

    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      // Returns the success-result factory wrapper.
      return factoryProvider4.get();
    }
  }

  // Main payment flow component. It builds the transaction processors, both flow interactors and
  // the selected interactor, the plus-card interactor and funnels, plus card, SBP, billing-contact
  // and credit use cases, and six view-model factories over the activity's routers, repositories
  // and handlers.
  private static final class PaymentComponentImpl implements PaymentComponent {
    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<CardTransactionProcessor> cardTransactionProcessorProvider;

    private Provider<GetSbpTokensUseCase> getSbpTokensUseCaseProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider;

    private PaymentGraphViewModel_Factory paymentGraphViewModelProvider;

    private PaymentLoadingViewModel_Factory paymentLoadingViewModelProvider;

    private PaymentConfirm3DSViewModel_Factory paymentConfirm3DSViewModelProvider;

    private Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider;

    private Provider<PaymentGraphViewModel.Factory> factoryProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<PaymentConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<PaymentResultFailViewModel.Factory> factoryProvider5;

    private Provider<PaymentLoadingViewModel.Factory> factoryProvider6;

    /**
     * Parent references are final and set in the constructor before initialize reads them.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final PaymentComponentImpl paymentComponentImpl = this;

    /**
     * Memoized per component. All six view models share the instance this provider returns.
     */
    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider;

    private Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider;

    private Provider<PlusCardInteractor> plusCardInteractorProvider;

    private Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SplitTransactionProcessor> splitTransactionProcessorProvider;

    private Provider<SbpFullPaymentTransactionProcessor> sbpFullPaymentTransactionProcessorProvider;

    private Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private PaymentResultFailViewModel_Factory paymentResultFailViewModelProvider;

    private PaymentComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
      // Keep this call after the three assignments above: those fields are null until assigned, so
      // anything initialize reads from them would see null if it ran earlier.
      // initialize() runs as the last step of construction, so every provider field is set before
      // the component can be used. The fields are non-final only because they are assigned there
      // rather than in the constructor body.
      initialize();
    }

    /**
     * This is the payment flow component, built over one SDK, one session and one activity component
     * instance. Its memoized bindings (processors, both flows, the interactor, the plus card
     * interactor and the funnels) live exactly as long as this object. Every other binding creates a
     * new instance per get().
     */
    // Wires the use cases, interactors and view model factories of the payment flow.
    private void initialize() {
      // Cashback use case first, because all three processors and the cart-flow interactor capture
      // it.
      this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // Memoized card processor with the same inputs as in the one-button component, but this
      // component gets its own instance.
      this.cardTransactionProcessorProvider = DoubleCheck.provider(CardTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSessionComponentImpl.metricaProvider));
      // Memoized split processor. It also takes the features holder and serializer.
      this.splitTransactionProcessorProvider = DoubleCheck.provider(SplitTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSessionComponentImpl.metricaProvider));
      // Memoized SBP full-payment processor.
      this.sbpFullPaymentTransactionProcessorProvider = DoubleCheck.provider(SbpFullPaymentTransactionProcessor_Factory.create(externalSessionComponentImpl.configProvider, getCashbackUseCaseProvider, (Provider) externalYPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, externalSessionComponentImpl.metricaProvider));
      this.getDefaultPaymentMethodUseCaseProvider = GetDefaultPaymentMethodUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Memoized URL-flow interactor. It must follow the three processors and the default-method
      // use case it captures.
      this.paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, cardTransactionProcessorProvider, splitTransactionProcessorProvider, sbpFullPaymentTransactionProcessorProvider, getDefaultPaymentMethodUseCaseProvider));
      // Current default card, used by the cart-flow interactor and the change-split-card check.
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getDefaultPaymentMethodUseCaseProvider);
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // The chain from billing state to current selected contact is built here, and the cart flow
      // and candidate lookup both read it.
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // Built from current required fields, which it captures from the previous line.
      this.isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
      // Memoized cart-flow interactor. All thirteen inputs are assigned above.
      this.paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider, getCurrentDefaultCardUseCaseProvider, (Provider) externalYPayActivityComponentImpl.renderDetailsRepositoryProvider, externalSessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider, externalSessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSessionComponentImpl.metricaProvider));
      // Memoized. The module picks between the URL-flow and cart-flow interactors using
      // PaymentData.
      this.providePaymentInteractorProvider = DoubleCheck.provider(PaymentModule_Companion_ProvidePaymentInteractorFactory.create(externalYPayActivityComponentImpl.paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      // Graph view model over the router, interactor, restart handler and Metrica.
      this.paymentGraphViewModelProvider = PaymentGraphViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.restartPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider);
      this.factoryProvider = PaymentGraphViewModel_Factory_Impl.create(paymentGraphViewModelProvider);
      // Writes the payment-method choice into the session's settings repository.
      this.updateUserPaymentMethodSettingsUseCaseProvider = UpdateUserPaymentMethodSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Select card updates the default-method store and cards store, and persists the choice
      // through the settings update above.
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      // Same pattern for SBP tokens.
      this.selectSbpTokenUseCaseProvider = SelectSbpTokenUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, (Provider) externalSessionComponentImpl.userSbpTokensRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      // Memoized funnel on the session Metrica, shared by the payment view model through this
      // provider.
      this.plusCardMetricaFunnelProvider = DoubleCheck.provider(PlusCardMetricaFunnel_Factory.create(externalSessionComponentImpl.metricaProvider));
      this.plusCardTopUpMetricaFunnelProvider = DoubleCheck.provider(PlusCardTopUpMetricaFunnel_Factory.create(externalSessionComponentImpl.metricaProvider));
      // Not memoized. It reads the session's user-details repository.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Selecting a billing contact also updates the billing id in settings.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // Candidate lookup combines required fields, validation, current contacts, the current
      // selection and the select use case, all assigned above.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      // Credit data comes from the activity's split merchant repository and payment details.
      this.getCreditDataUseCaseProvider = GetCreditDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalYPayActivityComponentImpl.splitMerchantDataRepositoryProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider);
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      // Plus-card cashback from the session's cashback store.
      this.getPlusCardCashbackUseCaseProvider = GetPlusCardCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // Add card writes into the cards and default-method stores.
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Memoized plus-card interactor over Metrica, cards, plus-card cashback, card sync, add card
      // and the session's plus-card store.
      this.plusCardInteractorProvider = DoubleCheck.provider(PlusCardInteractor_Factory.create(externalSessionComponentImpl.metricaProvider, getCardsUseCaseProvider, getPlusCardCashbackUseCaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, (Provider) externalSessionComponentImpl.plusCardRepositoryImplProvider));
      this.getSbpTokensUseCaseProvider = GetSbpTokensUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSbpTokensRepositoryImplProvider);
      // Payment methods combine cards, SBP tokens and the default method, with Metrica.
      this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.metricaProvider, getCardsUseCaseProvider, getSbpTokensUseCaseProvider, getDefaultPaymentMethodUseCaseProvider);
      // Decides using the features holder and the current default card.
      this.isChangeSplitCardNeededUseCaseProvider = IsChangeSplitCardNeededUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, getCurrentDefaultCardUseCaseProvider);
      // Twenty-seven inputs from all four levels. Every provider it captures, including the
      // interactor, funnels, plus-card interactor and credit data, is assigned above.
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, (Provider) externalSessionComponentImpl.metricaPerfomanceLoggerProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, selectCardUseCaseProvider, selectSbpTokenUseCaseProvider, externalSessionComponentImpl.metricaProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, plusCardMetricaFunnelProvider, plusCardTopUpMetricaFunnelProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider, getDefaultPaymentMethodUseCaseProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCreditDataUseCaseProvider, externalYPayActivityComponentImpl.provideIMetadataRepositoryProvider, (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, (Provider) externalYPayActivityComponentImpl.selectedSplitPlanRepositoryProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, plusCardInteractorProvider, getPaymentMethodsUseCaseProvider, isChangeSplitCardNeededUseCaseProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider, (Provider) externalYPayActivityComponentImpl.snackbarDataChannelProvider);
      this.factoryProvider2 = PaymentViewModel_Factory_Impl.create(paymentViewModelProvider);
      // The 3DS view model shares the selected interactor and finish handler.
      this.paymentConfirm3DSViewModelProvider = PaymentConfirm3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, providePaymentInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider3 = PaymentConfirm3DSViewModel_Factory_Impl.create(paymentConfirm3DSViewModelProvider);
      // Success view model over the interactor, finish handler, Metrica and user details.
      this.paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, getUserDetailsUseCaseProvider);
      this.factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider);
      // The failure view model also reads the session id, select card, restart handler, payment
      // methods and plus-card interactor.
      this.paymentResultFailViewModelProvider = PaymentResultFailViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, externalSessionComponentImpl.provideSessionIdProvider, selectCardUseCaseProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.restartPaymentHandlerProvider, getPaymentMethodsUseCaseProvider, plusCardInteractorProvider);
      this.factoryProvider5 = PaymentResultFailViewModel_Factory_Impl.create(paymentResultFailViewModelProvider);
      // The loading view model reads user details and the shared interactor.
      this.paymentLoadingViewModelProvider = PaymentLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getUserDetailsUseCaseProvider, providePaymentInteractorProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider6 = PaymentLoadingViewModel_Factory_Impl.create(paymentLoadingViewModelProvider);
    }

    @Override
    public PaymentGraphViewModel.Factory getPaymentGraphViewModel() {
      // Returns the same graph factory wrapper each call.
      return factoryProvider.get();
    }

    @Override
    public PaymentViewModel.Factory getPaymentViewModelFactory() {
      // Returns the payment view model factory wrapper.
      return factoryProvider2.get();
    }

    @Override
    public PaymentConfirm3DSViewModel.Factory getPayment3DSViewModelFactory() {
      // Returns the 3DS factory wrapper.
      return factoryProvider3.get();
    }

    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      // Returns the success factory wrapper.
      return factoryProvider4.get();
    }

    @Override
    public PaymentResultFailViewModel.Factory getPaymentResultFailViewModelFactory() {
      // Returns the failure factory wrapper.
      return factoryProvider5.get();
    }

    @Override
    public PaymentLoadingViewModel.Factory getPaymentLoadingViewModelFactory() {
      // Returns the loading factory wrapper.
      return factoryProvider6.get();
    }
  }

  // Checkout web view component. It derives an Authority from the environment, builds checkout
  // URLs from the Pay base URL, auth, session id and payment sheet, and wires the web view's view
  // model.
  private static final class CheckoutWebViewComponentImpl implements CheckoutWebViewComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CheckoutWebViewComponentImpl checkoutWebViewComponentImpl = this;

    private Provider<Authority> provideAuthority$bolt_prodReleaseProvider;

    private Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

    private CheckoutWebViewViewModel_Factory checkoutWebViewViewModelProvider;

    private Provider<CheckoutWebViewViewModel.Factory> factoryProvider;

    private CheckoutWebViewComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents must be assigned before initialize.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Memoized per component and derived from the session's API environment.
      this.provideAuthority$bolt_prodReleaseProvider = DoubleCheck.provider(CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory.create(externalSessionComponentImpl.provideYPayApiEnvironmentProvider));
      // Not memoized. It combines base URL, Authority, auth, serializer, session id, the payment
      // sheet repository and a new web payment sheet converter.
      this.checkoutUrlGenerationUseCaseProvider = CheckoutUrlGenerationUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, provideAuthority$bolt_prodReleaseProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSessionComponentImpl.provideSessionIdProvider, (Provider) externalYPayActivityComponentImpl.paymentSheetRepositoryImplProvider, WebPaymentSheetConverter_Factory.create());
      // Eleven inputs, including a new web message handler, the result store, finish handler,
      // Metrica, AuthFeature and the auth success processor.
      this.checkoutWebViewViewModelProvider = CheckoutWebViewViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, checkoutUrlGenerationUseCaseProvider, WebMessageHandler_Factory.create(), externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, (Provider) externalYPayActivityComponentImpl.paymentResultRepositoryImplProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, (Provider) externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider);
      this.factoryProvider = CheckoutWebViewViewModel_Factory_Impl.create(checkoutWebViewViewModelProvider);
    }

    @Override
    public CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Login onboarding component: one view model over the router, AuthFeature, Metrica, auth success
  // processor and finish handler.
  private static final class LoginOnBoardingComponentImpl implements LoginOnBoardingComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final LoginOnBoardingComponentImpl loginOnBoardingComponentImpl = this;

    private LoginOnBoardingViewModel_Factory loginOnBoardingViewModelProvider;

    private Provider<LoginOnBoardingViewModel.Factory> factoryProvider;

    private LoginOnBoardingComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are set before initialize reads them.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Every input is an activity or session provider, so the component adds no state of its own.
      this.loginOnBoardingViewModelProvider = LoginOnBoardingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, externalSessionComponentImpl.metricaProvider, (Provider) externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider, externalYPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider = LoginOnBoardingViewModel_Factory_Impl.create(loginOnBoardingViewModelProvider);
    }

    @Override
    public LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Error screen component, needing only store config and the fullscreen router.
  private static final class ErrorComponentImpl implements ErrorComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final ErrorComponentImpl errorComponentImpl = this;

    private ErrorViewModel_Factory errorViewModelProvider;

    private Provider<ErrorViewModel.Factory> factoryProvider;

    private ErrorComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The view model has two inputs, both from parent components.
      this.errorViewModelProvider = ErrorViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ErrorViewModel_Factory_Impl.create(errorViewModelProvider);
    }

    @Override
    public ErrorViewModel.Factory getErrorViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // User settings component. It builds the billing-contact flow chain and the settings view model.
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final UserSettingsComponentImpl userSettingsComponentImpl = this;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private UserSettingsViewModel_Factory userSettingsViewModelProvider;

    private Provider<UserSettingsViewModel.Factory> factoryProvider;

    private UserSettingsComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Billing state, then flow, then selected flow, each capturing the previous line.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // Combines router, store config, required fields, selected contact, Metrica, AuthFeature and
      // the auth success processor.
      this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, (Provider) externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider);
      this.factoryProvider = UserSettingsViewModel_Factory_Impl.create(userSettingsViewModelProvider);
    }

    @Override
    public UserSettingsViewModel.Factory getUserSettingsViewModel() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Bottom-sheet host component. Its view model gets the bottom-sheet router, navigator holder,
  // feature map and feature navigation set.
  private static final class BottomSheetNavComponentImpl implements BottomSheetNavComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final BottomSheetNavComponentImpl bottomSheetNavComponentImpl = this;

    private BottomSheetNavViewModel_Factory bottomSheetNavViewModelProvider;

    private Provider<BottomSheetNavViewModel.Factory> factoryProvider;

    private BottomSheetNavComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // All five inputs come from parent components, including the provider-based 17-entry map and
      // the two-entry navigation set.
      this.bottomSheetNavViewModelProvider = BottomSheetNavViewModel_Factory.create(externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetNavigatorHolderProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, externalYPayActivityComponentImpl.setOfFeatureNavigationProvider);
      this.factoryProvider = BottomSheetNavViewModel_Factory_Impl.create(bottomSheetNavViewModelProvider);
    }

    @Override
    public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Split info component, needing only the router and store config.
  private static final class SplitInfoComponentImpl implements SplitInfoComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final SplitInfoComponentImpl splitInfoComponentImpl = this;

    private SplitInfoViewModel_Factory splitInfoViewModelProvider;

    private Provider<SplitInfoViewModel.Factory> factoryProvider;

    private SplitInfoComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The argument order here puts the router before store config.
      this.splitInfoViewModelProvider = SplitInfoViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider);
      this.factoryProvider = SplitInfoViewModel_Factory_Impl.create(splitInfoViewModelProvider);
    }

    @Override
    public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Cart screen component. It reads cart info from the session's cart-info repository.
  private static final class CartComponentImpl implements CartComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CartComponentImpl cartComponentImpl = this;

    private Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

    private CartViewModel_Factory cartViewModelProvider;

    private Provider<CartViewModel.Factory> factoryProvider;

    private CartComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl, ExternalSessionComponentImpl externalSessionComponentImpl, ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Not memoized. It reads the memoized session repository that payment-details use cases
      // fill.
      this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.cartInfoRepositoryImplProvider);
      // Combines router, store config, the cart-info flow and Metrica.
      this.cartViewModelProvider = CartViewModel_Factory.create(externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.getStoreConfigProvider, getCartInfoFlowUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.factoryProvider = CartViewModel_Factory_Impl.create(cartViewModelProvider);
    }

    @Override
    public CartViewModel.Factory getCartViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Card input for the continue variant, which routes through the bottom-sheet router. It owns a
  // memoized CardBindingInteractor and memoized card formatting and validation helpers, and the
  // input, graph, 3DS and feedback view models built from one instance share them.
  private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
    /**
     * Memoized per component, so all four view models share one binding interactor.
     */
    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

    private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl
            externalYPayActivityComponentImpl;

    private final ContinueVariantComponentImpl
            continueVariantComponentImpl = this;

    private CardInputViewModel_Factory cardInputViewModelProvider;

    /**
     * Assigned inside the checker statement in initialize, so the checker and field refer to one
     * dictionary.
     */
    private Provider<CardNetworkPatternDictionary>
            cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker>
            cardNetworkWithPatternCheckerProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<CardInputViewModel.Factory> factoryProvider;

    private Provider<CardInputContinuousViewModelGraph.Factory>
            factoryProvider2;

    private Provider<CardContinuousVariant3DSViewModel.Factory>
            factoryProvider3;

    private Provider<FeedBackViewModel.Factory> factoryProvider4;

    private FeedBackViewModel_Factory feedBackViewModelProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private Provider<SecurityCodeTypeStringFacade>
            securityCodeTypeStringFacadeProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private ContinueVariantComponentImpl(
            ExternalSdkComponentImpl externalSdkComponentImpl,
            ExternalSessionComponentImpl externalSessionComponentImpl,
            ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
        // Parents are assigned first.
        this.externalSdkComponentImpl = externalSdkComponentImpl;
        this.externalSessionComponentImpl = externalSessionComponentImpl;
        this.externalYPayActivityComponentImpl =
                externalYPayActivityComponentImpl;
        // Called after all three parents are set.
        initialize();
    }

    private void initialize() {
        // Add card writes into the session's cards and default-method stores. It must precede the
        // interactor that captures it.
        addCardUseCaseProvider = AddCardUseCase_Factory.create(
                externalSdkComponentImpl.getCoroutineDispatchersProvider,
                (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider,
                externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
        // Memoized interactor combining encryption, new binding, verify, check, sync, add card and
        // Metrica.
        cardBindingInteractorProvider = DoubleCheck.provider(
                CardBindingInteractor_Factory.create(
                        externalSdkComponentImpl.getCoroutineDispatchersProvider,
                        externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider,
                        externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider,
                        externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider,
                        externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider,
                        externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider,
                        addCardUseCaseProvider,
                        externalSessionComponentImpl.metricaProvider));
        // The dictionary is memoized and assigned inline, and the checker built on it is memoized
        // too. Formatter, image, security-code and validation helpers all use this checker.
        cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(
                CardNetworkWithPatternChecker_Factory.create(
                        cardNetworkPatternDictionaryProvider = DoubleCheck.provider(
                                CardNetworkPatternDictionary_Factory.create())));
        // Length and Luhn validators are memoized per component.
        numberLengthValidatorProvider =
                DoubleCheck.provider(NumberLengthValidator_Factory.create());
        luhnValidatorProvider =
                DoubleCheck.provider(LuhnValidator_Factory.create());
        cvvLengthValidatorProvider =
                DoubleCheck.provider(CvvLengthValidator_Factory.create());
        // Not memoized. It combines the checker, the three memoized validators and two new expiry
        // validators.
        validationFacadeProvider = ValidationFacade_Factory.create(
                cardNetworkWithPatternCheckerProvider,
                numberLengthValidatorProvider,
                luhnValidatorProvider,
                ExpiryDateNonEmptyValidator_Factory.create(),
                ExpiryDateValidator_Factory.create(),
                cvvLengthValidatorProvider);
        // Not memoized. Network images are based on the shared checker.
        networkImageFacadeProvider =
                NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
        // Memoized formatter over the same checker.
        cardNumberFormatterProvider = DoubleCheck.provider(
                CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
        // Expiry formatter and parser are memoized.
        expirationDateFormatterProvider =
                DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
        expirationDateParserProvider =
                DoubleCheck.provider(ExpirationDateParser_Factory.create());
        // Cards state before cards.
        getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(
                externalSdkComponentImpl.getCoroutineDispatchersProvider,
                (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
        getCardsUseCaseProvider = GetCardsUseCase_Factory.create(
                externalSdkComponentImpl.getCoroutineDispatchersProvider,
                getCardsStateUseCaseProvider);
        // User details from the session's repository.
        getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(
                externalSdkComponentImpl.getCoroutineDispatchersProvider,
                (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider);
        // Not memoized. It reads the session's SharedPreferences.
        popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(
                externalSessionComponentImpl.provideSharedPreferencesProvider);
        // Security-code text is based on the shared checker.
        securityCodeTypeStringFacadeProvider =
                SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
        // Seventeen inputs. Unlike the return variant, this view model uses the bottom-sheet
        // router, and every helper it captures is assigned above.
        factoryProvider = CardInputViewModel_Factory_Impl.create(
                cardInputViewModelProvider = CardInputViewModel_Factory.create(
                        externalSdkComponentImpl.getStoreConfigProvider,
                        externalYPayActivityComponentImpl.provideBottomSheetRouterProvider,
                        cardBindingInteractorProvider,
                        validationFacadeProvider,
                        networkImageFacadeProvider,
                        cardNumberFormatterProvider,
                        expirationDateFormatterProvider,
                        expirationDateParserProvider,
                        getCardsUseCaseProvider,
                        getUserDetailsUseCaseProvider,
                        externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider,
                        popupNfcHintCacheProvider,
                        (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider,
                        externalSessionComponentImpl.metricaProvider,
                        (Provider) externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider,
                        externalYPayActivityComponentImpl.provideAuthFeatureProvider,
                        securityCodeTypeStringFacadeProvider));
        // The graph view model needs only the interactor and the bottom-sheet router.
        factoryProvider2 = CardInputContinuousViewModelGraph_Factory_Impl.create(
                cardInputContinuousViewModelGraphProvider =
                        CardInputContinuousViewModelGraph_Factory.create(
                                cardBindingInteractorProvider,
                                externalYPayActivityComponentImpl.provideBottomSheetRouterProvider));
        // The 3DS view model uses the interactor, the web view facade, a new shared-screens setup,
        // Metrica and the bottom-sheet router.
        factoryProvider3 = CardContinuousVariant3DSViewModel_Factory_Impl.create(
                cardContinuousVariant3DSViewModelProvider =
                        CardContinuousVariant3DSViewModel_Factory.create(
                                externalSdkComponentImpl.getStoreConfigProvider,
                                cardBindingInteractorProvider,
                                externalSdkComponentImpl.webViewFacadeProvider,
                                (Provider) SharedScreensSetupImpl_Factory.create(),
                                externalSessionComponentImpl.metricaProvider,
                                externalYPayActivityComponentImpl.provideBottomSheetRouterProvider));
        // The feedback view model uses the interactor and a new variant screens provider.
        factoryProvider4 = FeedBackViewModel_Factory_Impl.create(
                feedBackViewModelProvider = FeedBackViewModel_Factory.create(
                        externalSdkComponentImpl.getStoreConfigProvider,
                        externalYPayActivityComponentImpl.provideBottomSheetRouterProvider,
                        cardBindingInteractorProvider,
                        (Provider) VariantScreensProviderImpl_Factory.create()));
    }

    @Override
    public CardInputViewModel.Factory getCardInputViewModelFactory() {
        // Returns the same wrapper each call.
        return factoryProvider.get();
    }

    @Override
    public CardInputContinuousViewModelGraph.Factory getCardInputViewModelGraphFactory() {
        // Returns the graph factory wrapper.
        return factoryProvider2.get();
    }

    @Override
    public CardContinuousVariant3DSViewModel.Factory getCard3DSViewModelFactory() {
        // Returns the 3DS factory wrapper.
        return factoryProvider3.get();
    }

    @Override
    public FeedBackViewModel.Factory getFeedBackViewModel() {
        // Returns the feedback factory wrapper.
        return factoryProvider4.get();
    }
  }

  // Card input for the return variant, which routes through the fullscreen router. It owns its own
  // memoized interactor and helpers and adds a loading view model.
  private static final class ReturnVariantComponentImpl
          implements ReturnVariantComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl
            externalYPayActivityComponentImpl;

    private final ReturnVariantComponentImpl
            returnVariantComponentImpl = this;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private CardInputReturnVariantViewModelGraph_Factory
            cardInputReturnVariantViewModelGraphProvider;

    private CardInputReturnVariantViewModel_Factory
            cardInputReturnVariantViewModelProvider;

    private Provider<CardNetworkPatternDictionary>
            cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker>
            cardNetworkWithPatternCheckerProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private CardReturnVariant3DSViewModel_Factory
            cardReturnVariant3DSViewModelProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<CardInputReturnVariantViewModel.Factory> factoryProvider;

    private Provider<CardInputReturnVariantViewModelGraph.Factory>
            factoryProvider2;

    private Provider<CardReturnVariant3DSViewModel.Factory> factoryProvider3;

    private Provider<ReturnVariantFeedBackViewModel.Factory>
            factoryProvider4;

    private Provider<ReturnVariantLoadingViewModel.Factory> factoryProvider5;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private ReturnVariantFeedBackViewModel_Factory
            returnVariantFeedBackViewModelProvider;

    private ReturnVariantLoadingViewModel_Factory
            returnVariantLoadingViewModelProvider;

    private Provider<SecurityCodeTypeStringFacade>
            securityCodeTypeStringFacadeProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private ReturnVariantComponentImpl(
            ExternalSdkComponentImpl externalSdkComponentImpl,
            ExternalSessionComponentImpl externalSessionComponentImpl,
            ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
        // Parents are assigned first.
        this.externalSdkComponentImpl = externalSdkComponentImpl;
        this.externalSessionComponentImpl = externalSessionComponentImpl;
        this.externalYPayActivityComponentImpl =
                externalYPayActivityComponentImpl;
        initialize();
    }

    private void initialize() {
      // Add card must precede the interactor, which captures it.
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Memoized per component, so input, graph and 3DS view models share one interactor.
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, externalSessionComponentImpl.metricaProvider));
      // Dictionary, then checker. Here they are assigned on separate lines, with the same effect
      // as the inline form in the continue variant.
      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
      this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));
      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // Not memoized. It combines the checker, three memoized validators and two new expiry
      // validators.
      this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(externalSessionComponentImpl.provideSharedPreferencesProvider);
      this.securityCodeTypeStringFacadeProvider = SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      // Seventeen inputs, using the fullscreen router where the continue variant uses the bottom
      // sheet.
      this.cardInputReturnVariantViewModelProvider = CardInputReturnVariantViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, popupNfcHintCacheProvider, (Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, (Provider) externalYPayActivityComponentImpl.authSuccessLoginProcessorImplProvider, externalYPayActivityComponentImpl.provideAuthFeatureProvider, securityCodeTypeStringFacadeProvider);
      this.factoryProvider = CardInputReturnVariantViewModel_Factory_Impl.create(cardInputReturnVariantViewModelProvider);
      // The graph uses the interactor, the fullscreen router, a new variant screens provider and
      // the activity's snackbar channel.
      this.cardInputReturnVariantViewModelGraphProvider = CardInputReturnVariantViewModelGraph_Factory.create(cardBindingInteractorProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, (Provider) VariantScreensProviderImpl_Factory.create(), (Provider) externalYPayActivityComponentImpl.snackbarDataChannelProvider);
      this.factoryProvider2 = CardInputReturnVariantViewModelGraph_Factory_Impl.create(cardInputReturnVariantViewModelGraphProvider);
      // The 3DS view model uses the interactor, web view facade, Metrica and fullscreen router.
      this.cardReturnVariant3DSViewModelProvider = CardReturnVariant3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalSessionComponentImpl.metricaProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider3 = CardReturnVariant3DSViewModel_Factory_Impl.create(cardReturnVariant3DSViewModelProvider);
      // The feedback view model reads the session id instead of the interactor.
      this.returnVariantFeedBackViewModelProvider = ReturnVariantFeedBackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.provideSessionIdProvider);
      this.factoryProvider4 = ReturnVariantFeedBackViewModel_Factory_Impl.create(returnVariantFeedBackViewModelProvider);
      // The loading view model reads user details.
      this.returnVariantLoadingViewModelProvider = ReturnVariantLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider5 = ReturnVariantLoadingViewModel_Factory_Impl.create(returnVariantLoadingViewModelProvider);
    }

    @Override
    public CardInputReturnVariantViewModel.Factory getCardInputViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }

    @Override
    public CardInputReturnVariantViewModelGraph.Factory getCardInputReturnVariantViewModelGraph() {
      // Returns the graph factory wrapper.
      return factoryProvider2.get();
    }

    @Override
    public CardReturnVariant3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      // Returns the 3DS factory wrapper.
      return factoryProvider3.get();
    }

    @Override
    public ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel() {
      // Returns the feedback factory wrapper.
      return factoryProvider4.get();
    }

    @Override
    public ReturnVariantLoadingViewModel.Factory getLoadingViewModel() {
      // Returns the loading factory wrapper.
      return factoryProvider5.get();
    }
  }

  // Add-card flow inside a bottom sheet. It owns a memoized binding interactor and helpers, plus
  // the billing-contact candidate chain used by the graph view model.
  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private BottomSheetBackendFeedBackViewModel_Factory bottomSheetBackendFeedBackViewModelProvider;

    private AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModelProvider;

    private AddCardLoadingViewModel_Factory addCardLoadingViewModelProvider;

    private AddCardViewModel_Factory addCardViewModelProvider;

    private AddCardViewModelGraph_Factory addCardViewModelGraphProvider;

    private final CardBindingComponentImpl cardBindingComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<SecurityCodeTypeStringFacade> securityCodeTypeStringFacadeProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<AddCardViewModelGraph.Factory> factoryProvider;

    private Provider<AddCardViewModel.Factory> factoryProvider2;

    private Provider<AddCardConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<BottomSheetBackendFeedBackViewModel.Factory> factoryProvider4;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<AddCardLoadingViewModel.Factory> factoryProvider5;

    private CardBindingComponentImpl(
        ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Must precede the interactor.
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider);
      // Memoized. The graph, input and 3DS view models of one component share it.
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, externalSessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, externalSessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider, externalSessionComponentImpl.metricaProvider));
      // The required-fields and billing chains below feed the candidate lookup, and each line
      // captures the one before.
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      // Billing id settings update, used when a contact is selected.
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // Candidate lookup. All five inputs are assigned above.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      // The graph combines the bottom-sheet router, interactor, feature map and billing candidate.
      this.addCardViewModelGraphProvider = AddCardViewModelGraph_Factory.create(externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, externalYPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, getBillingContactCandidateUseCaseProvider);
      this.factoryProvider = AddCardViewModelGraph_Factory_Impl.create(addCardViewModelGraphProvider);
      // Memoized dictionary and checker shared by formatter, image, security-code and validation
      // helpers.
      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
      this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));
      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // Not memoized, with the same composition as in the card-input components.
      this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      // Reads the session's SharedPreferences.
      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(externalSessionComponentImpl.provideSharedPreferencesProvider);
      this.securityCodeTypeStringFacadeProvider = SecurityCodeTypeStringFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      // Thirteen inputs. Unlike the card-input components, this one takes no user details,
      // cashback or auth inputs.
      this.addCardViewModelProvider = AddCardViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, externalYPayActivityComponentImpl.provideFeaturesFactoriesHolderProvider, popupNfcHintCacheProvider, externalSessionComponentImpl.metricaProvider, securityCodeTypeStringFacadeProvider);
      this.factoryProvider2 = AddCardViewModel_Factory_Impl.create(addCardViewModelProvider);
      // The 3DS view model uses the interactor, web view facade and bottom-sheet router.
      this.addCardConfirm3DSViewModelProvider = AddCardConfirm3DSViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, externalSdkComponentImpl.webViewFacadeProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider3 = AddCardConfirm3DSViewModel_Factory_Impl.create(addCardConfirm3DSViewModelProvider);
      // The feedback view model reads the session id.
      this.bottomSheetBackendFeedBackViewModelProvider = BottomSheetBackendFeedBackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalSessionComponentImpl.provideSessionIdProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider4 = BottomSheetBackendFeedBackViewModel_Factory_Impl.create(bottomSheetBackendFeedBackViewModelProvider);
      // User details are assigned just before the loading view model that captures them.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      this.addCardLoadingViewModelProvider = AddCardLoadingViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.factoryProvider5 = AddCardLoadingViewModel_Factory_Impl.create(addCardLoadingViewModelProvider);
    }

    @Override
    public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
      // Returns the same graph wrapper each call.
      return factoryProvider.get();
    }

    @Override
    public AddCardViewModel.Factory getAddCardViewModelFactory() {
      // Returns the add-card factory wrapper.
      return factoryProvider2.get();
    }

    @Override
    public AddCardConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      // Returns the 3DS factory wrapper.
      return factoryProvider3.get();
    }

    @Override
    public BottomSheetBackendFeedBackViewModel.Factory getBackendFeedBackViewModel() {
      // Returns the feedback factory wrapper.
      return factoryProvider4.get();
    }

    @Override
    public AddCardLoadingViewModel.Factory getAddCardLoadingViewModel() {
      // Returns the loading factory wrapper.
      return factoryProvider5.get();
    }
  }

  // Card list component. It offers card listing, selection and a card count over the session's
  // cards store.
  private static final class CardListComponentImpl implements CardListComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private final CardListComponentImpl cardListComponentImpl = this;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<UpdateUserPaymentMethodSettingsUseCase> updateUserPaymentMethodSettingsUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider;

    private CardListViewModel_Factory cardListViewModelProvider;

    private Provider<CardListViewModel.Factory> factoryProvider;

    private CardListComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // Cards state, then cards.
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      // The settings update must precede select card, which captures it.
      this.updateUserPaymentMethodSettingsUseCaseProvider = UpdateUserPaymentMethodSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, (Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider, updateUserPaymentMethodSettingsUseCaseProvider);
      // Not memoized, and takes no dispatchers. It reads the session's cards store directly.
      this.getCurrentCardsSizeUseCaseProvider = GetCurrentCardsSizeUseCase_Factory.create((Provider) externalSessionComponentImpl.userCardsRepositoryImplProvider);
      // Combines store config, router, cards, select card and card count.
      this.cardListViewModelProvider = CardListViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseProvider);
      this.factoryProvider = CardListViewModel_Factory_Impl.create(cardListViewModelProvider);
    }

    @Override
    public CardListViewModel.Factory getCardListViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // External link component, with a single view model over the router and web view facade.
  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private final ExternalLinkComponentImpl externalLinkComponentImpl = this;

    private Provider<ExternalLinkViewModel.Factory> factoryProvider;

    private ExternalLinkViewModel_Factory externalLinkViewModelProvider;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ExternalLinkComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // All three inputs come from parent components.
      this.externalLinkViewModelProvider = ExternalLinkViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSdkComponentImpl.webViewFacadeProvider);
      this.factoryProvider = ExternalLinkViewModel_Factory_Impl.create(externalLinkViewModelProvider);
    }

    @Override
    public ExternalLinkViewModel.Factory getViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  /**
   * Wiring for the external SDK: nested factories and component implementations pass the SDK,
   * session and activity component instances down to child components. Raw and unchecked provider
   * types are used throughout, hence the suppression.
   */
  // Factory for the change-split-card child component. It captures the three parent components,
  // and each create call builds a new child bound to those same parents.
  private static final class ChangeSplitCardComponentFactory implements ChangeSplitCardComponent.Factory {
    /**
     * Like every factory below, it holds only the three parents, so create can be called
     * repeatedly, and each call builds an independent child whose memoized bindings are its own.
     */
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
      // A new component on each call, with its own factory wrappers.
      return new ChangeSplitCardComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Splash factory. Each create builds a new splash component over the same parents.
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
      // A new component per call.
      return new SplashComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // One-button factory. Each create builds new processors and a new interactor, memoized within
  // that component.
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
      // A new component per call.
      return new OneButtonPaymentComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Cashback info component: cashback limits from the session's cashback store feed the cashback
  // view model.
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
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Not memoized, and takes no dispatchers.
      this.getCashbackLimitsUseCaseProvider = GetCashbackLimitsUseCase_Factory.create((Provider) externalSessionComponentImpl.cashbackRepositoryImplProvider);
      // Combines store config, router, cashback limits and Metrica.
      this.cashbackViewModelProvider = CashbackViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getCashbackLimitsUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      this.factoryProvider = CashbackViewModel_Factory_Impl.create(cashbackViewModelProvider);
    }

    @Override
    public CashbackViewModel.Factory getCashbackViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }
  }

  // Billing contacts component. It provides list, edit and create view models over the session's
  // contacts and billing stores, with shared create, update and remove use cases.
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

    private Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider;

    private Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

    private Provider<RemoveContactUseCase> removeContactUseCaseProvider;

    private Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private BillingContactListViewModel_Factory billingContactListViewModelProvider;

    private EditContactViewModel_Factory editContactViewModelProvider;

    private CreateBillingContactViewModel_Factory createBillingContactViewModelProvider;

    private BillingContactListComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // Parents are assigned first.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Billing state, then flow.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      // Owner service lookup needs only dispatchers, and the mutability check builds on it.
      this.getOwnerServiceUseCaseProvider = GetOwnerServiceUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.isBillingContactMutableUseCaseProvider = IsBillingContactMutableUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, getOwnerServiceUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.userSettingsRepositoryImplProvider);
      // Select contact also updates the billing id setting, so the settings update line comes
      // first.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // The list view model uses the router, billing flow, mutability check and select use case.
      this.billingContactListViewModelProvider = BillingContactListViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
      this.factoryProvider = BillingContactListViewModel_Factory_Impl.create(billingContactListViewModelProvider);
      // Wraps the session's remote error mapper, and the three contact-change use cases share it.
      this.mapContactChangesErrorUseCaseProvider = MapContactChangesErrorUseCase_Factory.create(externalSessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider);
      // Creates through the session's create backend, updates the contacts store, maps errors and
      // reports to Metrica.
      this.createContactUseCaseProvider = com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.contactsRepositoryImplProvider, externalSessionComponentImpl.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      // The remove use case takes the backend first and the store second, unlike create.
      this.removeContactUseCaseProvider = RemoveContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider, (Provider) externalSessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      // Update mirrors remove's argument order.
      this.updateContactUseCaseProvider = com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider, (Provider) externalSessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider, externalSessionComponentImpl.metricaProvider);
      // Current required fields for both edit view models.
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // The edit view model uses the fullscreen router and the session's email and phone
      // validators.
      this.editContactViewModelProvider = EditContactViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideFullscreenRouterProvider, externalSessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateEmailUseCaseProvider, externalSessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider2 = EditContactViewModel_Factory_Impl.create(editContactViewModelProvider);
      // The create view model uses the bottom-sheet router and additionally selects the created
      // contact.
      this.createBillingContactViewModelProvider = CreateBillingContactViewModel_Factory.create(selectBillingContactUseCaseProvider, externalSdkComponentImpl.getStoreConfigProvider, externalYPayActivityComponentImpl.provideBottomSheetRouterProvider, externalSessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, externalSessionComponentImpl.validateEmailUseCaseProvider, externalSessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider3 = CreateBillingContactViewModel_Factory_Impl.create(createBillingContactViewModelProvider);
    }

    @Override
    public BillingContactListViewModel.Factory getBillingContactListViewModelFactory() {
      // Returns the same wrapper each call.
      return factoryProvider.get();
    }

    @Override
    public EditContactViewModel.Factory getEditBillingContactViewModelFactory() {
      // Returns the edit factory wrapper.
      return factoryProvider2.get();
    }

    @Override
    public CreateBillingContactViewModel.Factory getCreateBillingContactViewModelFactory() {
      // Returns the create factory wrapper.
      return factoryProvider3.get();
    }
  }

  // Pay-button component under a session. It memoizes button cashback and public data per button
  // and builds a new store host on each request.
  private static final class YPayButtonComponentImpl implements YPayButtonComponent {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final YPayButtonComponentImpl yPayButtonComponentImpl = this;

    private Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

    private Provider<PublicDataInteractor> publicDataInteractorProvider;

    /**
     * The caller's scope, used for every store host this component builds.
     */
    private final CoroutineScope buttonCoroutineScope;

    private YPayButtonComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl, CoroutineScope buttonCoroutineScopeParam) {
      // Parents and scope are assigned before initialize.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.buttonCoroutineScope = buttonCoroutineScopeParam;

      initialize(buttonCoroutineScopeParam);
    }

    /**
     * Builds a new host each call. Store config comes from BaseDeps, and Metrica, the validator,
     * the auth facade and merchant data are session instances, while cashback and public data are
     * the button's memoized ones.
     */
    private PayButtonStoreHostImpl payButtonStoreHostImpl() {
      // Throws NullPointerException if BaseDeps returns no StoreConfig.
      return new PayButtonStoreHostImpl(buttonCoroutineScope, Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getStoreConfig()), (Metrica) externalSessionComponentImpl.metricaProvider.get(), buttonCashbackUseCaseProvider.get(), (PaymentDataValidator) externalSessionComponentImpl.bindPaymentDataValidatorProvider.get(), externalSessionComponentImpl.iAuthFacade(), publicDataInteractorProvider.get(), (MerchantData) externalSessionComponentImpl.provideMerchantDataProvider.get());
    }

    /**
     * The scope parameter is received but not needed for these two bindings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineScope buttonCoroutineScopeParam) {
      // Memoized per button. It reads the session's memoized button cashback repository.
      this.buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) externalSessionComponentImpl.buttonCashbackRepositoryImplProvider));
      // Memoized per button over session merchant data and the public-data request.
      this.publicDataInteractorProvider = DoubleCheck.provider(PublicDataInteractor_Factory.create(externalSessionComponentImpl.provideMerchantDataProvider, externalSessionComponentImpl.provideGetPublicData$base_releaseProvider));
    }

    @Override
    public PayButtonStoreHost getButtonStoreHost() {
      // Each call builds a new PayButtonStoreHostImpl.
      return payButtonStoreHostImpl();
    }
  }

  // Payment factory. Each create builds a new payment component with its own interactor and
  // processors.
  private static final class PaymentComponentFactory implements PaymentComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private PaymentComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      // A new component per call.
      return new PaymentComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Checkout factory. Each component memoizes its own Authority.
  private static final class CheckoutWebViewComponentFactory implements CheckoutWebViewComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private CheckoutWebViewComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public CheckoutWebViewComponent create() {
      // A new component per call.
      return new CheckoutWebViewComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Onboarding factory.
  private static final class LoginOnBoardingComponentFactory implements LoginOnBoardingComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private LoginOnBoardingComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public LoginOnBoardingComponent create() {
      // A new component per call.
      return new LoginOnBoardingComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Error screen factory.
  private static final class ErrorComponentFactory implements ErrorComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ErrorComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public ErrorComponent create() {
      // A new component per call.
      return new ErrorComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // User settings factory.
  private static final class UserSettingsComponentFactory implements UserSettingsComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private UserSettingsComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public UserSettingsComponent create() {
      // A new component per call.
      return new UserSettingsComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Bottom-sheet host factory.
  private static final class BottomSheetNavComponentFactory implements BottomSheetNavComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private BottomSheetNavComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public BottomSheetNavComponent create() {
      // A new component per call.
      return new BottomSheetNavComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Split info factory.
  private static final class SplitInfoComponentFactory implements SplitInfoComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private SplitInfoComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public SplitInfoComponent create() {
      // A new component per call.
      return new SplitInfoComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Cart factory.
  private static final class CartComponentFactory implements CartComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private CartComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public CartComponent create() {
      // A new component per call.
      return new CartComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Continue-variant factory. Each component owns its own memoized binding interactor.
  private static final class ContinueVariantComponentFactory implements ContinueVariantComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ContinueVariantComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public ContinueVariantComponent create() {
      // A new component per call.
      return new ContinueVariantComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Return-variant factory. Each component owns its own memoized binding interactor.
  private static final class ReturnVariantComponentFactory implements ReturnVariantComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ReturnVariantComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public ReturnVariantComponent create() {
      // A new component per call.
      return new ReturnVariantComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Card list factory.
  private static final class CardListComponentFactory implements CardListComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private CardListComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public CardListComponent create() {
      // A new component per call.
      return new CardListComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Card binding factory.
  private static final class CardBindingComponentFactory implements CardBindingComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private CardBindingComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public CardBindingComponent create() {
      // A new component per call, with its own memoized interactor.
      return new CardBindingComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // External link factory.
  private static final class ExternalLinkComponentFactory implements ExternalLinkComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private ExternalLinkComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public ExternalLinkComponent create() {
      // A new component per call.
      return new ExternalLinkComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Cashback factory.
  private static final class CashbackComponentFactory implements CashbackComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private CashbackComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public CashbackComponent create() {
      // A new component per call.
      return new CashbackComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Billing contacts factory.
  private static final class BillingContactListComponentFactory implements BillingContactListComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    private BillingContactListComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public BillingContactListComponent create() {
      // A new component per call.
      return new BillingContactListComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  // Activity factory. It holds the SDK and session components, and each create builds a new
  // activity component for one PaymentData.
  private static final class ExternalYPayActivityComponentFactory implements ExternalYPayActivityComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private ExternalYPayActivityComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
    }

    @Override
    public ExternalYPayActivityComponent create(PaymentData data) {
      // A null PaymentData throws NullPointerException here.
      Preconditions.checkNotNull(data);
      // Constructs all 20 modules fresh per activity: NavigationModule, 17 navigation modules, NFC
      // and auth. No activity shares module objects with another.
      return new ExternalYPayActivityComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, new NavigationModule(), new CashbackNavigationModule(), new PaymentNavigationModule(), new CartNavigationModule(), new CardListNavigationModule(), new AuthorizationNavigationModule(), new AddCardNavigationModule(), new BillingContactsNavigationModule(), new ExternalLinkNavigationModule(), new CheckOutWebViewNavigationModule(), new OneButtonPaymentNavigationModule(), new BottomSheetNavNavigationModule(), new SplashNavigationModule(), new CardBindingReturnNavigationModule(), new UserSettingsNavigationModule(), new SplitInfoNavigationModule(), new ErrorNavigationModule(), new ChangeSplitCardNavigationModule(), new NfcFeatureModule(), new AuthFeatureModule(), data);
    }
  }

  // Pay-button factory under one session.
  private static final class YPayButtonComponentFactory implements YPayButtonComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private YPayButtonComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
    }

    @Override
    public YPayButtonComponent create(CoroutineScope scope) {
      // A null scope throws NullPointerException.
      Preconditions.checkNotNull(scope);
      // A new button component per scope, over the shared session.
      return new YPayButtonComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, scope);
    }
  }

  // Session factory. Its only state is the SDK component, so every session shares the SDK-wide
  // singletons.
  private static final class ExternalSessionComponentFactory implements ExternalSessionComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private ExternalSessionComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
    }

    @Override
    public ExternalSessionComponent create(PaymentSessionKey sessionKey, BaseConfig baseConfig,
        InternalActivityDependencies activityDependencies,
        InternalSessionDependencies sessionDependencies) {
      // Only the key and config are checked. Activity and session dependencies may be null and are
      // wrapped with createNullable in the session component.
      Preconditions.checkNotNull(sessionKey);
      Preconditions.checkNotNull(baseConfig);
      // New network and auth modules per session, so no two sessions share module objects.
      return new ExternalSessionComponentImpl(externalSdkComponentImpl, new SessionNetworkModule(), new ExternalAuthModule(), sessionKey, baseConfig, activityDependencies, sessionDependencies);
    }
  }
}
