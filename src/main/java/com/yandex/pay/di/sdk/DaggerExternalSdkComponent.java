package com.yandex.pay.di.sdk;

import android.content.Context;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSdkDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AgentConverter;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.publicdata.BackendGetPublicDataUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;
import com.yandex.pay.core.auth.repository.AuthTokenFileCache;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.auth.repository.ExternalAuthFacadeImpl;
import com.yandex.pay.core.auth.repository.ExternalAuthTokenRepository;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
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
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader;
import com.yandex.pay.core.remoteconfig.RemoteConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.EnvironmentConverter;
import com.yandex.pay.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.session.ExternalPaymentSessionFacade;
import com.yandex.pay.data.session.ExternalPaymentSessionFacade_Factory;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.navigation.IntentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerExternalSdkComponent {
  // Not instantiable; components are obtained only through factory().
  private DaggerExternalSdkComponent() {
  }

  // Each call returns a new, stateless Factory, so callers may keep or discard it freely.
  public static ExternalSdkComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ExternalSdkComponent.Factory {
    /**
     * Rejects a null argument with a NullPointerException before anything is built, so no
     * half-initialized component exists. A fresh AppNetworkModule is created for every component,
     * so module state is never shared between two components.
     */
    @Override
    public ExternalSdkComponent create(BaseDeps baseDepsParam, WebViewFacadeProvider webViewFacadeProviderParam,
        InternalSdkDependencies internalSdkDependenciesParam) {
      Preconditions.checkNotNull(baseDepsParam);
      Preconditions.checkNotNull(webViewFacadeProviderParam);
      Preconditions.checkNotNull(internalSdkDependenciesParam);
      return new ExternalSdkComponentImpl(new AppNetworkModule(), baseDepsParam, webViewFacadeProviderParam, internalSdkDependenciesParam);
    }
  }

  // One instance holds the SDK-wide graph. Providers wrapped in DoubleCheck yield a single lazily
  // created instance per component. The others either return a fixed instance or ask BaseDeps
  // again on every get().
  private static final class ExternalSdkComponentImpl implements ExternalSdkComponent {
    private final BaseDeps baseDeps;

    /**
     * Self reference handed to every session factory, so each session component reaches these
     * SDK-level providers rather than creating its own.
     */
    private final ExternalSdkComponentImpl externalSdkComponentImpl = this;

    private Provider<InternalSdkDependencies> internalSdkDependenciesProvider;

    private Provider<Context> getContextProvider;

    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    private Provider<CoroutineScopes> getCoroutineScopesProvider;

    private Provider<ConnectionProviderImpl> provideConnectionProviderImpl$core_network_releaseProvider;

    private Provider<NetworkConnection> networkConnection$core_network_releaseProvider;

    private Provider<Serializer> providesKotlinSerializer$core_network_releaseProvider;

    private Provider<PollingOptions> providePollingOptions$core_network_releaseProvider;

    private Provider<MetricaUidProvider> getMetricaUidProvider;

    private Provider<MetricaReporter> getMetricaReporterProvider;

    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    private Provider<StoreConfig> getStoreConfigProvider;

    private Provider<NetworkConnectionObserver> connectivityManagerHolder$core_network_releaseProvider;

    private Provider<ConfigConverter> configConverterProvider;

    private Provider<EnvironmentConverter> environmentConverterProvider;

    private Provider<ExternalSessionComponent.Factory> sessionComponentFactoryProvider;

    private Provider<ExternalPaymentSessionFacade> externalPaymentSessionFacadeProvider;

    private ExternalSdkComponentImpl(AppNetworkModule appNetworkModuleParam, BaseDeps baseDepsParam, WebViewFacadeProvider webViewFacadeProviderParam, InternalSdkDependencies internalSdkDependenciesParam) {
      this.baseDeps = baseDepsParam;
      initialize(appNetworkModuleParam, baseDepsParam, webViewFacadeProviderParam, internalSdkDependenciesParam);

    }

    /**
     * Order matters here. Each factory keeps the Provider it is given, so a field must be assigned
     * before any statement that passes it on. A field still unassigned at that point would be
     * captured as null.
     */
    private void initialize(final AppNetworkModule appNetworkModuleParam, final BaseDeps baseDepsParam,
        final WebViewFacadeProvider webViewFacadeProviderParam,
        final InternalSdkDependencies internalSdkDependenciesParam) {
      // Not cached: every get() builds a new session factory bound to this component.
      // ExternalPaymentSessionFacade therefore receives this provider rather than a single factory
      // instance.
      this.sessionComponentFactoryProvider = new Provider<ExternalSessionComponent.Factory>() {
        @Override
        public ExternalSessionComponent.Factory get() {
          return new ExternalSessionComponentFactory(externalSdkComponentImpl);
        }
      };
      // environmentConverterProvider is assigned inside the call so it is already set when
      // ConfigConverter_Factory captures it. Both converters are single instances per component.
      this.configConverterProvider = DoubleCheck.provider(ConfigConverter_Factory.create(environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory.create())));
      // Must follow the two assignments above, since it captures sessionComponentFactoryProvider
      // and configConverterProvider. DoubleCheck makes the facade one instance per component.
      this.externalPaymentSessionFacadeProvider = DoubleCheck.provider(ExternalPaymentSessionFacade_Factory.create(sessionComponentFactoryProvider, configConverterProvider));
      // Returns the same caller-supplied object on every get(); it was already null-checked in
      // create().
      this.internalSdkDependenciesProvider = InstanceFactory.create(internalSdkDependenciesParam);
      // The four BaseDeps-backed providers here and the two below are not cached. Each get() calls
      // BaseDeps again and fails with a NullPointerException if BaseDeps returns null.
      this.getContextProvider = new GetContextProvider(baseDepsParam);
      this.getMetricaReporterProvider = new GetMetricaReporterProvider(baseDepsParam);
      this.getCoroutineScopesProvider = new GetCoroutineScopesProvider(baseDepsParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(baseDepsParam);
      // Single ConnectionProviderImpl per component. It is assigned before the next statement and
      // the connectivity holder below, because both capture this provider and must share one
      // instance.
      this.provideConnectionProviderImpl$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory.create(appNetworkModuleParam, getContextProvider));
      this.networkConnection$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_NetworkConnection$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // One serializer per component; KotlinSerializer_Factory supplies the instance only on first
      // use.
      this.providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory.create(appNetworkModuleParam, KotlinSerializer_Factory.create()));
      // Takes no module or dependencies, so it does not depend on appNetworkModuleParam or on any
      // field above.
      this.providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory.create());
      this.getMetricaUidProvider = new GetMetricaUidProviderProvider(baseDepsParam);
      this.getStoreConfigProvider = new GetStoreConfigProvider(baseDepsParam);
      // Reuses the same connection provider as networkConnection, so connectivity observation and
      // connection state come from one ConnectionProviderImpl.
      this.connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
    }

    /**
     * Same facade on every call, because its provider is wrapped in DoubleCheck.
     */
    @Override
    public ExternalPaymentSessionFacade getPaymentSessionFacade() {
      return externalPaymentSessionFacadeProvider.get();
    }

    /**
     * A new factory on every call, matching sessionComponentFactoryProvider. Callers must not rely
     * on getting the same factory instance twice.
     */
    @Override
    public ExternalSessionComponent.Factory sessionComponentFactory() {
      return new ExternalSessionComponentFactory(externalSdkComponentImpl);
    }

    /**
     * Reads Context from BaseDeps on every get(), with no caching.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final BaseDeps baseDeps;

      GetContextProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public Context get() {
        // Throws NullPointerException if BaseDeps returns null, so a null Context never enters the
        // graph.
        return Preconditions.checkNotNullFromComponent(baseDeps.getContext());
      }
    }

    /**
     * Same contract as GetContextProvider: uncached, and a null from BaseDeps fails immediately.
     */
    private static final class GetMetricaReporterProvider implements Provider<MetricaReporter> {
      private final BaseDeps baseDeps;

      GetMetricaReporterProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public MetricaReporter get() {
        // Null from BaseDeps throws here instead of surfacing later inside a consumer.
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaReporter());
      }
    }

    /**
     * Uncached delegate to BaseDeps.getCoroutineScopes(); a null result throws on get().
     */
    private static final class GetCoroutineScopesProvider implements Provider<CoroutineScopes> {
      private final BaseDeps baseDeps;

      GetCoroutineScopesProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public CoroutineScopes get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineScopes());
      }
    }

    /**
     * Uncached delegate to BaseDeps.getCoroutineDispatchers(); a null result throws on get().
     */
    private static final class GetCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final BaseDeps baseDeps;

      GetCoroutineDispatchersProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineDispatchers());
      }
    }

    /**
     * Uncached delegate to BaseDeps.getMetricaUidProvider(); a null result throws on get().
     */
    private static final class GetMetricaUidProviderProvider implements Provider<MetricaUidProvider> {
      private final BaseDeps baseDeps;

      GetMetricaUidProviderProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public MetricaUidProvider get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaUidProvider());
      }
    }

    /**
     * Uncached delegate to BaseDeps.getStoreConfig(); a null result throws on get().
     */
    private static final class GetStoreConfigProvider implements Provider<StoreConfig> {
      private final BaseDeps baseDeps;

      GetStoreConfigProvider(BaseDeps baseDepsParam) {
        this.baseDeps = baseDepsParam;
      }

      @Override
      public StoreConfig get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getStoreConfig());
      }
    }
  }

  // Session-level graph. It is created through ExternalSessionComponentFactory with a reference to
  // ExternalSdkComponentImpl, so SDK-wide providers stay shared across sessions.
  private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    private Provider<InternalSessionDependencies> internalSessionDependenciesProvider;

    private Provider<InternalActivityDependencies> internalActivityDependenciesProvider;

    private Provider<ExternalAuthTokenRepository> externalAuthTokenRepositoryProvider;

    private Provider<BoltTypeHolder> boltTypeHolderProvider;

    /**
     * Typed as the general Network, to be stored under its NetworkName in the map below;
     * mobilePaymentNetworkProvider exposes the specific MobilePaymentNetwork type.
     */
    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    /**
     * File and memory token caches are separate providers; ExternalAuthTokenRepository is typed
     * independently of either.
     */
    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    /**
     * OkHttp clients keyed by OkHttpClientKey.Authorization, so one map can hold clients that
     * differ by authorization kind.
     */
    private Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> mapOfAuthorizationAndOkHttpClientProvider;

    /**
     * Networks keyed by NetworkName; NetworkFacade's provider is declared alongside this map.
     */
    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    private Provider<BackendGetUserPaymentMethodsUseCase> backendGetUserPaymentMethodsUseCaseProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;

    private Provider<AgentConverter> agentConverterProvider;

    private Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

    private Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

    private Provider<FormIdGenerator> formIdGeneratorProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<MetricaImpl> metricaImplProvider;

    private Provider<CartConverter> cartConverterProvider;

    private Provider<CartItemsConverter> cartItemsConverterProvider;

    private Provider<OrderDetailsConverter> orderDetailsConverterProvider;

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
     * RemoteConfig and PaymentDataValidator are typed by interface, so consumers depend only on
     * those types.
     */
    private Provider<RemoteConfig> bindRemoteConfigProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<BackendGetSplitMerchantDataUseCase> backendGetSplitMerchantDataUseCaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    private Provider<PaymentDataValidator> bindPaymentDataValidatorProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<BackendGetPublicDataUseCase> backendGetPublicDataUseCaseProvider;

    private Provider<BackendGetRenderDetailsUseCase> backendGetRenderDetailsUseCaseProvider;

    private Provider<BackendGetMerchantIdByUrlUseCase> backendGetMerchantIdByUrlUseCaseProvider;

    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<BackendGetBoltCashbackUseCase> backendGetBoltCashbackUseCaseProvider;

    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<MiddlewareEventRepository> middlewareEventRepositoryProvider;

    private Provider<MiddlewaresUpdateRepository> middlewaresUpdateRepositoryProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;
  }
}
