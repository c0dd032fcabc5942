package com.yandex.pay.di.sdk;
import android.content.SharedPreferences;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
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
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.core.auth.di.ExternalAuthModule;
import com.yandex.pay.core.auth.di.ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory;
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.auth.repository.IAuthTokenRepository;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.data.remoteconfig.RemoteConfigImpl;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.session.SessionIdGenerator;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Top-level holder for the SDK dependency graph. Per-session objects live in the nested session
 * component, which sits under an SDK-wide parent component.
 */
public final class DaggerExternalSdkComponent {

  /**
   * Session-level implementation of ExternalSessionComponent. One instance exists per
   * construction, and every provider field below belongs to that instance. Anything it caches
   * lasts only as long as this object.
   */
  private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    /**
     * Always the same object as this. It lets code inside this component refer to itself by a
     * fixed field name.
     */
    private final ExternalSessionComponentImpl externalSessionComponentImpl = this;

    /**
     * Parent component reference, set once in the constructor. Session providers can reach
     * SDK-wide bindings through it, so this object keeps the parent reachable.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    /**
     * Kept after construction, unlike the other module arguments, because iAuthFacade() passes it
     * on every call.
     */
    private final ExternalAuthModule externalAuthModule;

    /**
     * Provider fields are not final because they are assigned in initialize and initialize2, not
     * in the constructor body. Each one is null until those calls finish.
     */
    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    private Provider<VersionInterceptor> versionInterceptorProvider;

    private Provider<RequestsLogger> requestsLogger$core_network_releaseProvider;

    private Provider<SessionId> provideSessionIdProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<FormIdHolder> provideFormIdHolderProvider;

    /**
     * One of two OkHttpClient providers with the same type. This field and the no-auth one below
     * are told apart only by which field holds them, so swapping them gives a request path the
     * wrong client.
     */
    private Provider<OkHttpClient> provideAuthOkHttpClient$core_network_releaseProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    private Provider<OkHttpClient> provideNoAuthOkHttpClient$core_network_releaseProvider;

    /**
     * Same Network type as the ypay network provider further down. Keep the two fields distinct,
     * because the type alone does not separate them.
     */
    private Provider<Network> trustNetwork$core_network_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<DeleteContactUseCase> providesDeleteContactUseCase$base_releaseProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    private Provider<GetContactsUseCase> providesGetContactsUseCase$base_releaseProvider;

    private Provider<UpdateContactUseCase> providesUpdateContactUseCase$base_releaseProvider;

    private Provider<TrustNetwork> trustNetworkProvider;

    private Provider<ValidateContactUseCase> validateContactUseCaseProvider;

    private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

    private Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    private Provider<TrustApiImpl> trustApiImplProvider;

    private Provider<MapRemoteContactChangesErrorUseCase> providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;

    private Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<Network> ypayNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    private Provider<SessionConfig> provideSessionConfigProvider;

    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<CreateOrderUseCase> providesCreateOrderUseCase$base_releaseProvider;

    private Provider<PaymentDataValidatorImpl> paymentDataValidatorImplProvider;

    private Provider<GetMerchantIdByUrlUseCase> provideGetMerchantIdByUrlUseCase$base_releaseProvider;

    private Provider<PlusCardRepositoryImpl> plusCardRepositoryImplProvider;

    private Provider<UpdateUserPaymentMethodsMiddleware> updateUserPaymentMethodsMiddlewareProvider;

    private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<UserDetailsRepositoryImpl> userDetailsRepositoryImplProvider;

    private Provider<UpdateBillingContactsMiddleware> updateBillingContactsMiddlewareProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    private Provider<UpdateSettingsMiddleware> updateSettingsMiddlewareProvider;

    private Provider<TriggerUpdateMiddleware> triggerUpdateMiddlewareProvider;

    private Provider<UserSbpTokensRepositoryImpl> userSbpTokensRepositoryImplProvider;

    private Provider<ExternalAuthFacadeImpl> externalAuthFacadeImplProvider;

    /**
     * Held as a Set, so the middlewares carry no iteration order and an equal element appears only
     * once. Code that consumes it cannot rely on running them in a sequence.
     */
    private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private Provider<RemoteConfigImpl> remoteConfigImplProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<SharedEventsMiddleware> sharedEventsMiddlewareProvider;

    private Provider<RequiredFieldsRepositoryImpl> requiredFieldsRepositoryImplProvider;

    private Provider<UserCardsRepositoryImpl> userCardsRepositoryImplProvider;

    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    private Provider<SessionIdGenerator> sessionIdGeneratorProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<ReceiptConverter> receiptConverterProvider;

    private Provider<PaymentCartConverter> paymentCartConverterProvider;

    private Provider<YPayApiImpl> yPayApiImplProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<GetOrderByUrlUseCase> provideGetOrderByUrlUseCase$base_releaseProvider;

    private Provider<Environment> provideYPayApiEnvironmentProvider;

    private Provider<YPayNetwork> yPayNetworkProvider;

    private Provider<SessionBindingUseCase> provideSessionBindingUseCase$base_releaseProvider;

    private Provider<IAuthTokenRepository> providesIAuthTokenRepository$core_auth_releaseProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    /**
     * Supplies the PaymentSessionKey given to the constructor. It ties the bindings in this
     * component to that one key.
     */
    private Provider<PaymentSessionKey> sessionKeyProvider;

    private Provider<IAuthFacade> providesIAuthFacade$core_auth_releaseProvider;

    private Provider<GetPublicDataUseCase> provideGetPublicData$base_releaseProvider;

    private Provider<GetSplitMerchantDataUseCase> provideGetSplitMerchantDataUseCase$base_releaseProvider;

    private Provider<GetSplitPlansUseCase> provideGetSplitPlans$base_releaseProvider;

    private Provider<GetButtonCashbackUseCase> providesGetButtonCashbackUseCase$base_releaseProvider;

    /**
     * The field name and the bound type differ. Wiring goes by the declared type
     * RequestBoltCashbackUseCase, not by the name.
     */
    private Provider<RequestBoltCashbackUseCase> providesGetCashbackUseCase$base_releaseProvider;

    /**
     * The bound type here is GetUserPaymentMethodsUseCase. The name is only a label, so look up
     * usages by type.
     */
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

    private Provider<StartTrxUseCase> providesStartTrxUseCase$base_releaseProvider;

    private Provider<CheckTrxUseCase> providesCheckTrxUseCase$base_releaseProvider;

    /**
     * Only the session key, config and dependency objects given here feed this session. The
     * network and auth modules are passed in instead of being created inside, so callers decide
     * their setup.
     */
    private ExternalSessionComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        SessionNetworkModule sessionNetworkModuleParam,
        ExternalAuthModule externalAuthModuleParam, PaymentSessionKey sessionKeyParam,
        BaseConfig configParam, InternalActivityDependencies activityDependenciesParam,
        InternalSessionDependencies sessionDependenciesParam) {
      // Assigned before either initialize step runs, so any provider built there that reaches the
      // parent or the auth module through these fields sees them set.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalAuthModule = externalAuthModuleParam;
      // Provider setup is split across two methods called in this order. Every provider field is
      // usable only after both have returned, and reordering the calls risks building a provider
      // from a field that is still null.
      initialize(sessionNetworkModuleParam, externalAuthModuleParam, sessionKeyParam, configParam, activityDependenciesParam, sessionDependenciesParam);
      initialize2(sessionNetworkModuleParam, externalAuthModuleParam, sessionKeyParam, configParam, activityDependenciesParam, sessionDependenciesParam);
    }

    /**
     * Builds the facade on demand instead of caching it. Each call asks
     * externalAuthFacadeImplProvider again, so whether callers share one ExternalAuthFacadeImpl
     * depends on that provider's scope. It also requires initialize to have assigned that provider
     * first.
     */
    private IAuthFacade iAuthFacade() {
      return ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory.providesIAuthFacade$core_auth_release(externalAuthModule, externalAuthFacadeImplProvider.get());
    }
  }
}
