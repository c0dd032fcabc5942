package com.yandex.pay.di.sdk;
import android.content.SharedPreferences;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator_Factory;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase_Factory;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase_Factory;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver_Factory;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl_Factory;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository_Factory;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory;
import com.yandex.pay.base.network.converters.AuthMethodConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter_Factory;
import com.yandex.pay.base.network.converters.CardNetworkConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.UserSettingsConverter_Factory;
import com.yandex.pay.base.network.converters.YaBankConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase_Factory;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase_Factory;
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
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork_Factory;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustNetwork_Factory;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkFacade_Factory;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_RequestsLogger$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_TrustNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_YpayNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.AuthInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdGenerator_Factory;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.core.remoteconfig.RemoteConfig;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.remoteconfig.RemoteConfigImpl_Factory;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionConfigFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl_Factory;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.presentation.navigation.IntentFactory;
import com.yandex.pay.presentation.navigation.IntentFactory_Factory;
import com.yandex.pay.session.SessionIdGenerator_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holder for the SDK-wide component. The session component reads app-wide providers from it
 * through externalSdkComponentImpl: context, coroutine dispatchers and scopes, the serializer, the
 * metrica reporter, polling options and the network connection.
 */
public final class DaggerExternalSdkComponent {

/**
 * Session-scoped sub-component implementation. Its initialize method wires the session's
 * providers (keys, identifiers, networks, interceptors, repositories, use cases and middlewares).
 */
private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    private Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    private Provider<BackendGetMerchantIdByUrlUseCase> backendGetMerchantIdByUrlUseCaseProvider;

    private Provider<BackendGetPublicDataUseCase> backendGetPublicDataUseCaseProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<BackendGetUserPaymentMethodsUseCase> backendGetUserPaymentMethodsUseCaseProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<PaymentDataValidator> bindPaymentDataValidatorProvider;

    private Provider<RemoteConfig> bindRemoteConfigProvider;

    private Provider<BoltTypeHolder> boltTypeHolderProvider;

    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

    private Provider<ExternalAuthFacadeImpl> externalAuthFacadeImplProvider;

    private Provider<ExternalAuthTokenRepository> externalAuthTokenRepositoryProvider;

    private Provider<FormIdGenerator> formIdGeneratorProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<InternalActivityDependencies> internalActivityDependenciesProvider;

    private Provider<InternalSessionDependencies> internalSessionDependenciesProvider;

    private Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> mapOfAuthorizationAndOkHttpClientProvider;

    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    private Provider<MetricaImpl> metricaImplProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<MiddlewareEventRepository> middlewareEventRepositoryProvider;

    private Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider;

    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<PaymentDataValidatorImpl> paymentDataValidatorImplProvider;

    private Provider<OkHttpClient> provideAuthOkHttpClient$core_network_releaseProvider;

    private Provider<FormIdHolder> provideFormIdHolderProvider;

    private Provider<GetMerchantIdByUrlUseCase> provideGetMerchantIdByUrlUseCase$base_releaseProvider;

    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<OkHttpClient> provideNoAuthOkHttpClient$core_network_releaseProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<SessionConfig> provideSessionConfigProvider;

    private Provider<SessionId> provideSessionIdProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    /**
     * Wires every session provider exactly once. Order matters: each factory keeps the Provider
     * reference it receives, not the field. A field read before it is assigned would be stored as
     * null and fail only later, on the first get. Keep every assignment above its first use. The
     * raw (Provider) casts bind concrete types to the interfaces that consumers ask for, which is
     * why unchecked warnings are suppressed. Providers wrapped in DoubleCheck give one instance
     * for the life of this session component. Unwrapped providers build a new object on every get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SessionNetworkModule sessionNetworkModuleParam,
        final ExternalAuthModule externalAuthModuleParam, final PaymentSessionKey sessionKeyParam,
        final BaseConfig configParam, final InternalActivityDependencies activityDependenciesParam,
        final InternalSessionDependencies sessionDependenciesParam) {
      this.sessionKeyProvider = InstanceFactory.create(sessionKeyParam);
      // configProvider is assigned inside this call. It must stay here because the intent factory,
      // the environment, the session config, the payment-methods middleware and the payment data
      // validator all read it below. InstanceFactory.create rejects a null config, so a session
      // cannot be built without one.
      this.provideMerchantDataProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantDataFactory.create(this.configProvider = InstanceFactory.create(configParam)));
      this.sessionIdGeneratorProvider = SessionIdGenerator_Factory.create(provideMerchantDataProvider);
      // createNullable lets a session start without session dependencies. Whatever the session id
      // factory gets from here may be null and must be handled there.
      this.internalSessionDependenciesProvider = InstanceFactory.createNullable(sessionDependenciesParam);
      // Scoped so the first generated id is kept. Intents, the form id, metrica, the session id
      // interceptor and the session config all see the same id. Dropping DoubleCheck would give
      // each of them a different id.
      this.provideSessionIdProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionIdFactory.create(sessionIdGeneratorProvider, internalSessionDependenciesProvider));
      // Activity dependencies may also be null. Only the intent factory receives them.
      this.internalActivityDependenciesProvider = InstanceFactory.createNullable(activityDependenciesParam);
      this.intentFactoryProvider = DoubleCheck.provider(IntentFactory_Factory.create(sessionKeyProvider, configProvider, provideSessionIdProvider, internalActivityDependenciesProvider));
      this.formIdGeneratorProvider = FormIdGenerator_Factory.create(provideSessionIdProvider);
      // The form id generator is unscoped, but the holder is scoped, so one holder serves both
      // metrica and the form id interceptor.
      this.provideFormIdHolderProvider = DoubleCheck.provider(SessionModule_Companion_ProvideFormIdHolderFactory.create(formIdGeneratorProvider));
      // One bolt type holder per session, shared with metrica.
      this.boltTypeHolderProvider = DoubleCheck.provider(BoltTypeHolder_Factory.create());
      this.metricaImplProvider = MetricaImpl_Factory.create(externalSdkComponentImpl.getContextProvider, provideMerchantDataProvider, externalSdkComponentImpl.getMetricaReporterProvider, provideSessionIdProvider, provideFormIdHolderProvider, boltTypeHolderProvider);
      // Metrica is bound through this scoped wrapper. The request logger and the lifecycle
      // observer share one instance even though metricaImplProvider itself would build a new one
      // on each get.
      this.metricaProvider = DoubleCheck.provider((Provider) metricaImplProvider);
      this.baseRequestsLoggerProvider = BaseRequestsLogger_Factory.create(metricaProvider);
      this.requestsLogger$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_RequestsLogger$core_network_releaseFactory.create(sessionNetworkModuleParam, baseRequestsLoggerProvider));
      this.userCardsRepositoryImplProvider = DoubleCheck.provider(UserCardsRepositoryImpl_Factory.create());
      this.userSbpTokensRepositoryImplProvider = DoubleCheck.provider(UserSbpTokensRepositoryImpl_Factory.create());
      this.defaultUserPaymentMethodRepositoryProvider = DoubleCheck.provider(DefaultUserPaymentMethodRepository_Factory.create());
      // Scoped and passed to both the trigger middleware and the payment-methods middleware below,
      // so both work with the same initiator.
      this.updateCardsInitiatorProvider = DoubleCheck.provider(UpdateCardsInitiator_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider));
      // One event repository per session. The trigger, user details, user settings, user contacts
      // and shared events middlewares all receive this same instance.
      this.middlewareEventRepositoryProvider = DoubleCheck.provider(MiddlewareEventRepository_Factory.create());
      // The card and SBP token repositories are scoped. This middleware and the payment-methods
      // middleware therefore operate on the same stored data.
      this.triggerUpdateMiddlewareProvider = DoubleCheck.provider(TriggerUpdateMiddleware_Factory.create((Provider) userCardsRepositoryImplProvider, (Provider) userSbpTokensRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, updateCardsInitiatorProvider, (Provider) middlewareEventRepositoryProvider));
      this.userDetailsRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory.create());
      // The environment is derived from config. It selects the pay, trust and mobile payment base
      // URLs, the SSL context creator and the shared preferences provider, so all of them follow
      // the same environment.
      this.provideYPayApiEnvironmentProvider = DoubleCheck.provider(SessionModule_Companion_ProvideYPayApiEnvironmentFactory.create(configProvider));
      this.providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.provideSslContentCreator$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.authTokenMemoryCacheProvider = DoubleCheck.provider(AuthTokenMemoryCache_Factory.create());
      // The preferences depend on the environment as well as the context.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSharedPreferencesFactory.create(externalSdkComponentImpl.getContextProvider, provideYPayApiEnvironmentProvider));
      this.authTokenFileCacheProvider = DoubleCheck.provider(AuthTokenFileCache_Factory.create(provideSharedPreferencesProvider));
      // The token repository combines the in-memory cache with the file cache built on the
      // preferences above.
      this.externalAuthTokenRepositoryProvider = DoubleCheck.provider(ExternalAuthTokenRepository_Factory.create(authTokenMemoryCacheProvider, (Provider) authTokenFileCacheProvider));
      // Not wrapped in DoubleCheck, so the module method runs on every get. It is always handed
      // the scoped token repository.
      this.providesIAuthTokenRepository$core_auth_releaseProvider = ExternalAuthModule_ProvidesIAuthTokenRepository$core_auth_releaseFactory.create(externalAuthModuleParam, this.externalAuthTokenRepositoryProvider);
      this.externalAuthFacadeImplProvider = DoubleCheck.provider(ExternalAuthFacadeImpl_Factory.create(providesIAuthTokenRepository$core_auth_releaseProvider));
      // Also unscoped. It receives the scoped facade and is shared by the auth interceptor, the
      // network facade, the payment-methods middleware, the shared events middleware and the
      // cashback repository.
      this.providesIAuthFacade$core_auth_releaseProvider = ExternalAuthModule_ProvidesIAuthFacade$core_auth_releaseFactory.create(externalAuthModuleParam, this.externalAuthFacadeImplProvider);
      // The interceptors are unscoped. The scoped OkHttp clients below each build their own
      // instances once, at first use.
      this.authInterceptorProvider = AuthInterceptor_Factory.create(this.providesIAuthFacade$core_auth_releaseProvider);
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(provideSessionIdProvider);
      this.formIdInterceptorProvider = FormIdInterceptor_Factory.create(provideFormIdHolderProvider);
      this.versionInterceptorProvider = VersionInterceptor_Factory.create(externalSdkComponentImpl.getContextProvider);
      // The authorized client is the only one that gets the auth interceptor. Both clients share
      // the SSL context creator and the session id, form id and version interceptors.
      this.provideAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideAuthOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, provideSslContentCreator$core_network_releaseProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // Same chain minus authorization. It serves calls made without a token.
      this.provideNoAuthOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideNoAuthOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, provideSslContentCreator$core_network_releaseProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // Networks look up their client by authorization key. The builder is sized for exactly these
      // two entries, YES and NO. The map holds providers, so each scoped client is still built
      // only once.
      this.mapOfAuthorizationAndOkHttpClientProvider = MapFactory.<OkHttpClientKey.Authorization, OkHttpClient>builder(2).put(OkHttpClientKey.Authorization.YES, provideAuthOkHttpClient$core_network_releaseProvider).put(OkHttpClientKey.Authorization.NO, provideNoAuthOkHttpClient$core_network_releaseProvider).build();
      // Unscoped: a new pay network each time it is requested.
      this.yPayNetworkProvider = YPayNetwork_Factory.create(providePayApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.ypayNetwork$core_network_releaseProvider = SessionNetworkModule_YpayNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayNetworkProvider);
      // The trust base URL is scoped and derived from the same environment as the pay URL.
      this.provideTrustApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.trustNetworkProvider = TrustNetwork_Factory.create(provideTrustApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.trustNetwork$core_network_releaseProvider = SessionNetworkModule_TrustNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, trustNetworkProvider);
      this.provideMobilePaymentApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.mobilePaymentNetworkProvider = MobilePaymentNetwork_Factory.create(provideMobilePaymentApiBaseUrl$core_network_releaseProvider, mapOfAuthorizationAndOkHttpClientProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Unlike the pay and trust networks, the mobile payment network is wrapped in DoubleCheck.
      // Its Network binding is therefore a single instance per session.
      this.mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentNetworkProvider));
      // Three entries, matching the builder size of 3. The facade resolves networks through this
      // map.
      this.mapOfNetworkNameAndNetworkProvider = MapFactory.<NetworkName, Network>builder(3).put(NetworkName.Pay, ypayNetwork$core_network_releaseProvider).put(NetworkName.Trust, trustNetwork$core_network_releaseProvider).put(NetworkName.MobPayment, mobilePaymentNetwork$core_network_releaseProvider).build();
      // The facade also receives the auth facade alongside the dispatchers, the connection state
      // and the networks.
      this.networkFacadeProvider = NetworkFacade_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider, mapOfNetworkNameAndNetworkProvider, providesIAuthFacade$core_auth_releaseProvider);
      this.yPayApiImplProvider = YPayApiImpl_Factory.create(networkFacadeProvider, (Provider) requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providePollingOptions$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Scoped: every backend use case below shares one API instance, and through it one network
      // facade and request logger.
      this.provideYPayApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayApiImplProvider));
      // Unscoped. It is passed only to the user details use case.
      this.networkDrawableLoaderProvider = NetworkDrawableLoader_Factory.create(externalSdkComponentImpl.getContextProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      // Each use case is unscoped and wrapped by an unscoped mediation binding. A new use case is
      // built on every injection, and each one calls the shared scoped API.
      this.backendGetUserDetailsUseCaseProvider = BackendGetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, networkDrawableLoaderProvider);
      this.providesGetUserDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory.create(backendGetUserDetailsUseCaseProvider);
      // The user details middleware also receives the metrica uid from the SDK component.
      this.userDetailsMiddlewareProvider = DoubleCheck.provider(UserDetailsMiddleware_Factory.create((Provider) userDetailsRepositoryImplProvider, providesGetUserDetailsUseCase$base_releaseProvider, externalSdkComponentImpl.getMetricaUidProvider, (Provider) middlewareEventRepositoryProvider));
      this.userSettingsRepositoryImplProvider = DoubleCheck.provider(UserSettingsRepositoryImpl_Factory.create());
      // The converter factory is created inline. The settings read here and the update at 374 each
      // get their own converter provider.
      this.backendGetUserSettingsUseCaseProvider = BackendGetUserSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserSettingsConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory.create(backendGetUserSettingsUseCaseProvider);
      this.userSettingsMiddlewareProvider = DoubleCheck.provider(UserSettingsMiddleware_Factory.create((Provider) userSettingsRepositoryImplProvider, providesGetUserSettingsUseCase$base_releaseProvider, (Provider) middlewareEventRepositoryProvider));
      this.contactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory.create());
      this.backendGetContactsUseCaseProvider = BackendGetContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetContactsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory.create(backendGetContactsUseCaseProvider);
      // Refreshing contacts writes into the same scoped contacts repository that the contacts
      // middleware and the contacts state flow read.
      this.refreshContactsUseCaseProvider = RefreshContactsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider, providesGetContactsUseCase$base_releaseProvider);
      this.userContactsMiddlewareProvider = DoubleCheck.provider(UserContactsMiddleware_Factory.create((Provider) contactsRepositoryImplProvider, refreshContactsUseCaseProvider, (Provider) middlewareEventRepositoryProvider));
      // The card converter is built from three stateless-factory converters and is unscoped.
      this.cardConverterProvider = CardConverter_Factory.create(AuthMethodConverter_Factory.create(), CardNetworkConverter_Factory.create(), YaBankConverter_Factory.create());
      this.backendGetUserPaymentMethodsUseCaseProvider = BackendGetUserPaymentMethodsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, cardConverterProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetUserCardsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory.create(backendGetUserPaymentMethodsUseCaseProvider);
      this.backendGetBankLogosUseCaseProvider = BackendGetBankLogosUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, BankLogosConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetBankLogosUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory.create(backendGetBankLogosUseCaseProvider);
      this.getSettingsStateFlowUseCaseProvider = GetSettingsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) userSettingsRepositoryImplProvider);
      // Awaiting settings depends on the settings state flow, which reads the scoped settings
      // repository filled by the user settings middleware. The payment-methods and billing
      // contacts middlewares both wait on it.
      this.awaitSettingsUseCaseProvider = AwaitSettingsUseCase_Factory.create(getSettingsStateFlowUseCaseProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      // This middleware shares the card and SBP token repositories, the default method repository
      // and the initiator with the trigger middleware. It also receives the session config.
      this.updateUserPaymentMethodsMiddlewareProvider = DoubleCheck.provider(UpdateUserPaymentMethodsMiddleware_Factory.create(updateCardsInitiatorProvider, providesIAuthFacade$core_auth_releaseProvider, (Provider) userCardsRepositoryImplProvider, (Provider) userSbpTokensRepositoryImplProvider, defaultUserPaymentMethodRepositoryProvider, providesGetUserCardsUseCase$base_releaseProvider, providesGetBankLogosUseCase$base_releaseProvider, awaitSettingsUseCaseProvider, UserCardConverter_Factory.create(), configProvider));
      this.getContactsStateFlowUseCaseProvider = GetContactsStateFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider);
      this.requiredFieldsRepositoryImplProvider = DoubleCheck.provider(RequiredFieldsRepositoryImpl_Factory.create());
      this.getRequiredFieldsFlowUseCaseProvider = GetRequiredFieldsFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) requiredFieldsRepositoryImplProvider);
      this.validatePhoneUseCaseProvider = ValidatePhoneUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateEmailUseCaseProvider = ValidateEmailUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider);
      // Contact validation composes the phone and email validators. All three are unscoped.
      this.validateContactUseCaseProvider = ValidateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, validatePhoneUseCaseProvider, validateEmailUseCaseProvider);
      this.billingContactsRepositoryImplProvider = DoubleCheck.provider(BillingContactsRepositoryImpl_Factory.create());
      // The billing contacts middleware reads contacts, required fields and settings, validates
      // contacts, and writes to the scoped billing contacts repository.
      this.updateBillingContactsMiddlewareProvider = DoubleCheck.provider(UpdateBillingContactsMiddleware_Factory.create(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, (Provider) billingContactsRepositoryImplProvider));
      this.backendUpdateUserSettingsUseCaseProvider = BackendUpdateUserSettingsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserSettingsConverter_Factory.create());
      this.providesUpdateUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory.create(backendUpdateUserSettingsUseCaseProvider);
      // The settings update path reuses the settings state flow from 363.
      this.updateSettingsMiddlewareProvider = DoubleCheck.provider(UpdateSettingsMiddleware_Factory.create(getSettingsStateFlowUseCaseProvider, providesUpdateUserSettingsUseCase$base_releaseProvider));
      this.middlewaresUpdateRepositoryProvider = DoubleCheck.provider(MiddlewaresUpdateRepository_Factory.create());
      // The shared events middleware receives the update repository, the auth facade and the
      // session's single event repository.
      this.sharedEventsMiddlewareProvider = DoubleCheck.provider(SharedEventsMiddleware_Factory.create(middlewaresUpdateRepositoryProvider, providesIAuthFacade$core_auth_releaseProvider, (Provider) middlewareEventRepositoryProvider));
      // Eight individual providers and no collection providers, matching the builder sizes. Every
      // element is scoped, so each new set returned by get holds the same middleware instances.
      // Adding a middleware requires adding its provider here and raising the first size.
      this.setOfMiddlewareProvider = (Provider) SetFactory.builder(8, 0).addProvider(triggerUpdateMiddlewareProvider).addProvider(userDetailsMiddlewareProvider).addProvider(userSettingsMiddlewareProvider).addProvider(userContactsMiddlewareProvider).addProvider(updateUserPaymentMethodsMiddlewareProvider).addProvider(updateBillingContactsMiddlewareProvider).addProvider(updateSettingsMiddlewareProvider).addProvider(sharedEventsMiddlewareProvider).build();
      // The binder is scoped and receives the coroutine scopes from the SDK component, so the
      // middleware set is bound once per session.
      this.middlewareBinderImplProvider = DoubleCheck.provider(MiddlewareBinderImpl_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider, setOfMiddlewareProvider));
      this.sessionEventsHandlerImplProvider = DoubleCheck.provider(SessionEventsHandlerImpl_Factory.create(middlewareBinderImplProvider));
      // The lifecycle observer reports through the shared metrica instance and forwards to the
      // single events handler, which owns the single binder.
      this.sessionLifecycleObserverProvider = DoubleCheck.provider(SessionLifecycleObserver_Factory.create(metricaProvider, (Provider) sessionEventsHandlerImplProvider));
      // The session config is built from config and the scoped session id, so it carries the same
      // id as requests and metrica.
      this.provideSessionConfigProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionConfigFactory.create(configProvider, provideSessionIdProvider));
      this.remoteConfigImplProvider = RemoteConfigImpl_Factory.create(externalSdkComponentImpl.getContextProvider, provideSessionConfigProvider);
      // The remote config is bound to its interface through this scoped wrapper, so it is created
      // only once per session.
      this.bindRemoteConfigProvider = DoubleCheck.provider((Provider) remoteConfigImplProvider);
      this.backendGetMerchantIdByUrlUseCaseProvider = BackendGetMerchantIdByUrlUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideGetMerchantIdByUrlUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory.create(backendGetMerchantIdByUrlUseCaseProvider);
      this.paymentDataValidatorImplProvider = PaymentDataValidatorImpl_Factory.create(provideGetMerchantIdByUrlUseCase$base_releaseProvider, configProvider);
      // The validator is scoped through its interface binding. It checks payment data using the
      // merchant-id-by-URL use case and config.
      this.bindPaymentDataValidatorProvider = DoubleCheck.provider((Provider) paymentDataValidatorImplProvider);
      this.backendGetButtonCashbackUseCaseProvider = BackendGetButtonCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetButtonCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory.create(backendGetButtonCashbackUseCaseProvider);
      // The cashback repository is scoped and runs in the SDK-wide coroutine scopes. It uses the
      // auth facade, the cashback use case and the merchant data derived from config.
      this.buttonCashbackRepositoryImplProvider = DoubleCheck.provider(ButtonCashbackRepositoryImpl_Factory.create(externalSdkComponentImpl.getCoroutineScopesProvider, providesIAuthFacade$core_auth_releaseProvider, providesGetButtonCashbackUseCase$base_releaseProvider, provideMerchantDataProvider));
      // The public data use case is unscoped and calls the shared API on the SDK-wide dispatchers.
      this.backendGetPublicDataUseCaseProvider = BackendGetPublicDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
    }
}
}
