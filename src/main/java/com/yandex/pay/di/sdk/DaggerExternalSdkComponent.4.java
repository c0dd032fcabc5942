package com.yandex.pay.di.sdk;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger_Factory;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl_Factory;
import com.yandex.pay.base.network.converters.AgentConverter;
import com.yandex.pay.base.network.converters.AgentConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.BnplSplitPlanConverter_Factory;
import com.yandex.pay.base.network.converters.BrowserDataConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartConverter_Factory;
import com.yandex.pay.base.network.converters.CartItemQuantityConverter_Factory;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter_Factory;
import com.yandex.pay.base.network.converters.CartTotalConverter_Factory;
import com.yandex.pay.base.network.converters.CashbackRequestConverter_Factory;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter_Factory;
import com.yandex.pay.base.network.converters.CouponsConverter_Factory;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter_Factory;
import com.yandex.pay.base.network.converters.DiscountsConverter_Factory;
import com.yandex.pay.base.network.converters.MarkQuantityConverter_Factory;
import com.yandex.pay.base.network.converters.MeasurementsConverter_Factory;
import com.yandex.pay.base.network.converters.MetadataConverter_Factory;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter_Factory;
import com.yandex.pay.base.network.converters.OrderRequiredFieldsConverter_Factory;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter_Factory;
import com.yandex.pay.base.network.converters.PaymentsOperatorConverter_Factory;
import com.yandex.pay.base.network.converters.ProductsListConverter_Factory;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.base.network.converters.ReceiptConverter_Factory;
import com.yandex.pay.base.network.converters.SupplierConverter_Factory;
import com.yandex.pay.base.network.converters.TransferOperatorConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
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
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory;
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
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase_Factory;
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
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.core.auth.di.ExternalAuthModule;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiImpl_Factory;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.di.session.ExternalSessionComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the SDK object graph. The nested session component keeps providers whose lifetime is tied
 * to one instance of that component.
 */
public final class DaggerExternalSdkComponent {
  /**
   * Each instance of this class owns its own scoped objects. A provider wrapped in DoubleCheck
   * builds its value once per ExternalSessionComponentImpl, not once per process. Every provider
   * here is lazy: a create call only records its inputs, and nothing is constructed until get() is
   * called.
   */
  private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    /**
     * These fields start as null and are filled during initialization. A field read by a create
     * call must already hold its provider at that moment. Otherwise the null reference is captured
     * and the failure shows up only on the first get().
     */
    private Provider<Metrica> metricaProvider;

    private Provider<Environment> provideYPayApiEnvironmentProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<PlusCardRepositoryImpl> plusCardRepositoryImplProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<CartInfoRepositoryImpl> cartInfoRepositoryImplProvider;

    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<BackendGetPublicDataUseCase> backendGetPublicDataUseCaseProvider;

    private Provider<GetPublicDataUseCase> provideGetPublicData$base_releaseProvider;

    private Provider<RequestUserDetailsUseCase> providesGetUserDetailsUseCase$base_releaseProvider;

    private Provider<IAuthFacade> providesIAuthFacade$core_auth_releaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<DeleteContactUseCase> providesDeleteContactUseCase$base_releaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;

    private Provider<EncryptCardDataUseCase> providesEncryptCardDataUseCase$base_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;

    private Provider<BackendCheckCardBindingUseCase> backendCheckCardBindingUseCaseProvider;

    private Provider<CheckCardBindingUseCase> providesCheckCardBindingUseCase$base_releaseProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<AgentConverter> agentConverterProvider;

    private Provider<ReceiptConverter> receiptConverterProvider;

    private Provider<CartItemsConverter> cartItemsConverterProvider;

    private Provider<CartConverter> cartConverterProvider;

    private Provider<BackendGetOrderByUrlUseCase> backendGetOrderByUrlUseCaseProvider;

    private Provider<GetOrderByUrlUseCase> provideGetOrderByUrlUseCase$base_releaseProvider;

    private Provider<BackendSessionBindingUseCase> backendSessionBindingUseCaseProvider;

    private Provider<SessionBindingUseCase> provideSessionBindingUseCase$base_releaseProvider;

    private Provider<BackendStartTrxUseCase> backendStartTrxUseCaseProvider;

    private Provider<BackendCheckTrxUseCase> backendCheckTrxUseCaseProvider;

    private Provider<CheckTrxUseCase> providesCheckTrxUseCase$base_releaseProvider;

    private Provider<PaymentCartConverter> paymentCartConverterProvider;

    private Provider<OrderDetailsConverter> orderDetailsConverterProvider;

    private Provider<BackendGetRenderDetailsUseCase> backendGetRenderDetailsUseCaseProvider;

    private Provider<GetRenderDetailsUseCase> providesGetRenderDetailsUseCase$base_releaseProvider;

    private Provider<BackendCreateOrderUseCase> backendCreateOrderUseCaseProvider;

    private Provider<CreateOrderUseCase> providesCreateOrderUseCase$base_releaseProvider;

    private Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

    private Provider<BackendGetBoltCashbackUseCase> backendGetBoltCashbackUseCaseProvider;

    private Provider<RequestBoltCashbackUseCase> providesGetCashbackUseCase$base_releaseProvider;

    private Provider<BackendGetSplitMerchantDataUseCase> backendGetSplitMerchantDataUseCaseProvider;

    private Provider<GetSplitMerchantDataUseCase> provideGetSplitMerchantDataUseCase$base_releaseProvider;

    private Provider<BackendGetSplitPlansUseCase> backendGetSplitPlansUseCaseProvider;

    private Provider<GetSplitPlansUseCase> provideGetSplitPlans$base_releaseProvider;

    private Provider<CardConverter> cardConverterProvider;

    /**
     * Assigns the second batch of provider fields. Each create call captures the argument
     * references as they are when the line runs. Moving a line above the assignment of a field it
     * reads therefore wires in a null provider, not the real one. Inside this method, every field
     * that is both assigned and read is assigned first.
     */
    private void initialize2(final SessionNetworkModule sessionNetworkModuleParam,
        final ExternalAuthModule externalAuthModuleParam,
        final PaymentSessionKey paymentSessionKeyParam, final BaseConfig baseConfig,
        final InternalActivityDependencies internalActivityDependencies,
        final InternalSessionDependencies internalSessionDependencies) {
      // The interface provider wraps the backend provider without DoubleCheck. Each get()
      // therefore yields a new use case with freshly built backend dependencies.
      // backendGetPublicDataUseCaseProvider must be assigned before this method runs, because it
      // is read here but not set.
      this.provideGetPublicData$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetPublicData$base_releaseFactory.create(backendGetPublicDataUseCaseProvider);
      // This logger is not scoped, so each consumer gets its own instance. All of them share
      // whatever metricaProvider supplies.
      this.metricaPerfomanceLoggerProvider = MetricaPerfomanceLogger_Factory.create(metricaProvider);
      // The contact use cases read provideYPayApi$core_network_releaseProvider, which is not
      // assigned in this method. It must be set before initialize2 is called.
      this.backendCreateContactUseCaseProvider = BackendCreateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesCreateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory.create(backendCreateContactUseCaseProvider);
      // The error mapper takes no dependencies, so its factory is created inline. No field holds
      // its backend provider.
      this.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory.create(BackendMapContactChangesErrorUseCase_Factory.create());
      this.backendDeleteContactUseCaseProvider = BackendDeleteContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesDeleteContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory.create(backendDeleteContactUseCaseProvider);
      this.backendUpdateContactUseCaseProvider = BackendUpdateContactUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesUpdateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory.create(backendUpdateContactUseCaseProvider);
      // DoubleCheck gives one lazily created repository per session component, so cashback state
      // written by one consumer is visible to all others. Without the wrap, every injection point
      // would get a separate repository with its own state.
      this.cashbackRepositoryImplProvider = DoubleCheck.provider(CashbackRepositoryImpl_Factory.create());
      // The trust environment is derived from the YPay API environment and cached. Every card use
      // case below receives this one provider and so sees the same value. It must be assigned
      // before the encrypt, new-binding, verify and check-binding lines that read it.
      this.provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.backendEncryptCardDataUseCaseProvider = BackendEncryptCardDataUseCase_Factory.create(externalSdkComponentImpl.getContextProvider, provideTrustEnvironment$core_network_releaseProvider, externalSdkComponentImpl.getCoroutineDispatchersProvider);
      this.providesEncryptCardDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory.create(backendEncryptCardDataUseCaseProvider);
      // TrustApiImpl itself is unscoped and would build a new client on each get(). Only the
      // module-wrapped provider on the next line is cached. Consumers should depend on that one to
      // share a single TrustApi per session.
      this.trustApiImplProvider = TrustApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, externalSdkComponentImpl.providePollingOptions$core_network_releaseProvider);
      // Must follow the trustApiImplProvider assignment and precede the new-card and check-card
      // binding lines, which both read this cached provider.
      this.provideTrustApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory.create(sessionNetworkModuleParam, trustApiImplProvider));
      // New-card binding combines the cached TrustApi, the auth facade and the cached trust
      // environment. The auth facade provider is read here but set outside this method, so it must
      // already be assigned.
      this.backendNewCardBindingUseCaseProvider = BackendNewCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesNewCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory.create(backendNewCardBindingUseCaseProvider);
      // Same pattern as the Trust API: the implementation provider is unscoped, and caching
      // happens only in the module wrapper below.
      this.mobilePaymentApiImplProvider = MobilePaymentApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, externalSdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Must be assigned before the verify use case on the next line reads it.
      this.provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentApiImplProvider));
      // Verification also needs providesGetUserDetailsUseCase$base_releaseProvider, which is not
      // set in this method. That field must be filled before initialize2 runs.
      this.backendVerifyCardBindingUseCaseProvider = BackendVerifyCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideMobilePaymentApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, providesGetUserDetailsUseCase$base_releaseProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesVerifyCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory.create(backendVerifyCardBindingUseCaseProvider);
      // Check-card binding reuses the same TrustApi and trust environment as new-card binding, and
      // also reports through metricaProvider.
      this.backendCheckCardBindingUseCaseProvider = BackendCheckCardBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, providesIAuthFacade$core_auth_releaseProvider, provideTrustEnvironment$core_network_releaseProvider, metricaProvider);
      this.providesCheckCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory.create(backendCheckCardBindingUseCaseProvider);
      // Sync reads cardConverterProvider and configProvider at this point. Both are captured as
      // they are now, so they must already be assigned.
      this.backendSyncCardUseCaseProvider = BackendSyncCardUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserCardConverter_Factory.create(), cardConverterProvider, BankLogosConverter_Factory.create(), configProvider);
      this.providesSyncCardUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory.create(backendSyncCardUseCaseProvider);
      // Single cart repository per session component, so every consumer sees the same cart data.
      this.cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory.create());
      // Converter chain order matters: agent, then receipt, then cart items, then cart. Each line
      // reads the field assigned on the line before it, so reordering any of these lines passes a
      // null provider downstream.
      this.agentConverterProvider = AgentConverter_Factory.create(TransferOperatorConverter_Factory.create(), PaymentsOperatorConverter_Factory.create());
      this.receiptConverterProvider = ReceiptConverter_Factory.create(SupplierConverter_Factory.create(), agentConverterProvider, MarkQuantityConverter_Factory.create());
      this.cartItemsConverterProvider = CartItemsConverter_Factory.create(CartItemQuantityConverter_Factory.create(), MeasurementsConverter_Factory.create(), receiptConverterProvider);
      // cartConverterProvider is reused by the order-by-URL, order-details and create-order lines
      // below. It is unscoped, so each of those consumers builds its own converter chain on get().
      this.cartConverterProvider = CartConverter_Factory.create(cartItemsConverterProvider, CartTotalConverter_Factory.create(), MeasurementsConverter_Factory.create(), CouponsConverter_Factory.create(), DiscountsConverter_Factory.create());
      // Order-by-URL needs the finished cart converter. It also needs three stateless converters
      // whose factories take no inputs and are created inline.
      this.backendGetOrderByUrlUseCaseProvider = BackendGetOrderByUrlUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, cartConverterProvider, MetadataConverter_Factory.create(), OrderRequiredFieldsConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      this.provideGetOrderByUrlUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory.create(backendGetOrderByUrlUseCaseProvider);
      this.backendSessionBindingUseCaseProvider = BackendSessionBindingUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideSessionBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory.create(backendSessionBindingUseCaseProvider);
      // Starting a transaction uses a browser-data converter built inline. Only the YPay API
      // provider is shared state here.
      this.backendStartTrxUseCaseProvider = BackendStartTrxUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, BrowserDataConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesStartTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory.create(backendStartTrxUseCaseProvider);
      // Checking a transaction reports through the same metricaProvider as check-card binding and
      // the performance logger.
      this.backendCheckTrxUseCaseProvider = BackendCheckTrxUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, metricaProvider);
      this.providesCheckTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory.create(backendCheckTrxUseCaseProvider);
      // The payment cart converter and the order details converter must both be assigned before
      // the render-details line, which reads them.
      this.paymentCartConverterProvider = PaymentCartConverter_Factory.create(ProductsListConverter_Factory.create());
      this.orderDetailsConverterProvider = OrderDetailsConverter_Factory.create(cartConverterProvider, OrderRequiredFieldsConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      // Render details combines the payment cart converter and the order details converter.
      // Through the latter it indirectly uses the cart converter chain built above.
      this.backendGetRenderDetailsUseCaseProvider = BackendGetRenderDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, paymentCartConverterProvider, orderDetailsConverterProvider, CurrencyCodeConverter_Factory.create());
      this.providesGetRenderDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory.create(backendGetRenderDetailsUseCaseProvider);
      // Create-order reuses cartConverterProvider and the inline user contact converter, the same
      // converter type used by the contact create and update use cases.
      this.backendCreateOrderUseCaseProvider = BackendCreateOrderUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, cartConverterProvider, UserContactConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      this.providesCreateOrderUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory.create(backendCreateOrderUseCaseProvider);
      // Must precede the cashback use case on the next line, which captures this provider.
      this.cashbackResponseConverterProvider = CashbackResponseConverter_Factory.create(CurrencyCodeConverter_Factory.create());
      // The request converter has no dependencies and is created inline. The response converter
      // goes through the field so its currency converter wiring stays in one place.
      this.backendGetBoltCashbackUseCaseProvider = BackendGetBoltCashbackUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, CashbackRequestConverter_Factory.create(), cashbackResponseConverterProvider);
      this.providesGetCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory.create(backendGetBoltCashbackUseCaseProvider);
      // Split merchant data needs only the dispatchers and the YPay API, so it has no ordering
      // ties to other fields in this method.
      this.backendGetSplitMerchantDataUseCaseProvider = BackendGetSplitMerchantDataUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideGetSplitMerchantDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory.create(backendGetSplitMerchantDataUseCaseProvider);
      // Split plans take their currency and plan converters inline, so this line depends only on
      // the YPay API provider being set.
      this.backendGetSplitPlansUseCaseProvider = BackendGetSplitPlansUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, CurrencyCodeConverter_Factory.create(), BnplSplitPlanConverter_Factory.create());
      this.provideGetSplitPlans$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory.create(backendGetSplitPlansUseCaseProvider);
      // Nothing in this method reads this field, so its position here is not constrained. Like the
      // other DoubleCheck-wrapped repositories, it yields one instance per session component.
      this.plusCardRepositoryImplProvider = DoubleCheck.provider(PlusCardRepositoryImpl_Factory.create());
    }
  }
}
