package com.yandex.pay.di.sdk;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory_Impl;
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
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl_Factory;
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
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache_Factory;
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
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase_Factory;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.feature.nfc.api.NfcFeature;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler_Factory;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the activity-level component whose provider graph wires navigation, features, payment data
 * and payment handlers for one payment session.
 */
public final class DaggerExternalSdkComponent {

  /**
   * Provider fields are assigned once in initialize. A DoubleCheck-wrapped provider yields one
   * instance per component; the others build a new object on every get().
   */
  private static final class ExternalYPayActivityComponentImpl extends ExternalYPayActivityComponent {
    private Provider<FeaturesComponentsStore> provideFeaturesComponentsStoreProvider;

    /**
     * The numeric suffixes follow the module method names. The key each provider is put under in
     * the graph map, not the suffix, identifies the feature.
     */
    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> providePaymentProvider3;

    private Provider<FeaturesGraph> providePaymentProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    /**
     * Keyed by feature interface class; both routers resolve feature graphs through this map.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    /**
     * Wraps the payment data passed in at creation; the payment flow, the flow-specific data and
     * the metadata selection all derive from it.
     */
    private Provider<PaymentData> paymentDataProvider;

    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<FeatureFactory> provideNfcFeatureFactoryIntoMapProvider;

    private Provider<ExternalYPayActivityComponent> externalYPayActivityComponentProvider;

    private Provider<FeatureFactory> provideAuthFeatureFactoryIntoMapProvider;

    private Provider<Map<Class<? extends Feature>, FeatureFactory>> mapOfClassOfAndFeatureFactoryProvider;

    private Provider<FeaturesFactoriesHolder> provideFeaturesFactoriesHolderProvider;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    /**
     * Held as the concrete factory class rather than a Provider, because the Factory_Impl wrapper
     * below takes that class.
     */
    private NetworkSnackbarViewModel_Factory networkSnackbarViewModelProvider;

    private Provider<NetworkSnackbarViewModel.Factory> factoryProvider2;

    private Provider<AuthSuccessLoginProcessorImpl> authSuccessLoginProcessorImplProvider;

    private Provider<AuthFeature> provideAuthFeatureProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider;

    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider2;

    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    private Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    private Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    private Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

    private Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    /**
     * The unchecked warning comes from the raw (Provider) casts below. Each cast passes a provider
     * of a concrete class where a provider of another type is expected. The casts hold only while
     * each concrete class stays assignable to the type its consumer wants.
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
      // Field order matters throughout this method. Each create() takes the Provider references as
      // they are at that moment, so a provider must be assigned before any later line passes it
      // on. A field still null when it is passed would stay null inside that factory.
      this.provideFeaturesComponentsStoreProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory.create());
      this.provideFeatureProvider = CashbackNavigationModule_ProvideFeatureFactory.create(cashbackNavigationModule);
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
      // Seventeen entries follow: the 13 provideFeature providers and the 4 providePayment
      // providers. Keep the builder count in step when an entry is added or removed. Each key is a
      // feature interface class and its value is that feature's graph. Three non-payment features
      // (Authorization, CheckOutWebView, OneButtonPayment) come from methods named providePayment,
      // so match entries by key, not by method name.
      this.mapOfClassOfAndFeaturesGraphProvider = MapFactory.<Class<? extends FeaturesGraph>, FeaturesGraph>builder(17).put(CashbackFeature.class, provideFeatureProvider).put(PaymentFeature.class, providePaymentProvider).put(CartFeature.class, provideFeatureProvider2).put(CardListFeature.class, provideFeatureProvider3).put(AuthorizationFeature.class, providePaymentProvider2).put(AddCardFeature.class, provideFeatureProvider4).put(BillingContactsFeature.class, provideFeatureProvider5).put(ExternalLinkFeature.class, provideFeatureProvider6).put(CheckOutWebViewFeature.class, providePaymentProvider3).put(OneButtonPaymentFeature.class, providePaymentProvider4).put(BottomSheetNavFeature.class, provideFeatureProvider7).put(SplashFeature.class, provideFeatureProvider8).put(CardBindingReturnFeature.class, provideFeatureProvider9).put(UserSettingsFeature.class, provideFeatureProvider10).put(SplitInfoFeature.class, provideFeatureProvider11).put(ErrorFeature.class, provideFeatureProvider12).put(ChangeSplitCardFeature.class, provideFeatureProvider13).build();
      // Both router impls receive this same map provider. The map provider is unscoped, so each
      // get() rebuilds the map by calling every entry provider again. Because the routers are
      // scoped, each one asks only once per component.
      this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterImplFactory.create(navigationModule, externalSdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      // Wrapping the scoped impl provider makes BottomSheetRouter the very instance that backs the
      // bottom sheet navigator holder below.
      this.provideBottomSheetRouterProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterFactory.create(navigationModule, provideBottomSheetRouterImplProvider));
      this.provideFullscreenRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterImplFactory.create(navigationModule, externalSdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      // As with the bottom sheet, this router and the fullscreen navigator holder both resolve to
      // the single provideFullscreenRouterImplProvider instance.
      this.provideFullscreenRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterFactory.create(navigationModule, provideFullscreenRouterImplProvider));
      // Dagger's InstanceFactory rejects a null instance, so paymentDataParam must be non-null
      // when this component is created. Every get() returns this same object.
      this.paymentDataProvider = InstanceFactory.create(paymentDataParam);
      // Unscoped; PayFlow is derived from the fixed payment data on each get().
      this.providesPayFlowProvider = ActivityScopeModule_Companion_ProvidesPayFlowFactory.create(paymentDataProvider);
      // This wraps the activity component itself, so the Nfc and Auth feature factories take it as
      // a dependency. It is referenced before this method finishes, so a factory must not call
      // get() on anything unassigned during its own create().
      this.externalYPayActivityComponentProvider = InstanceFactory.<ExternalYPayActivityComponent>create(externalYPayActivityComponentImpl);
      this.provideNfcFeatureFactoryIntoMapProvider = NfcFeatureModule_ProvideNfcFeatureFactoryIntoMapFactory.create(nfcFeatureModule, externalYPayActivityComponentProvider);
      this.provideAuthFeatureFactoryIntoMapProvider = AuthFeatureModule_ProvideAuthFeatureFactoryIntoMapFactory.create(authFeatureModule, (Provider) externalYPayActivityComponentProvider);
      // Both factories are keyed by their feature interface class, and the builder is sized for
      // these two entries. The holder below reads this map.
      this.mapOfClassOfAndFeatureFactoryProvider = MapFactory.<Class<? extends Feature>, FeatureFactory>builder(2).put(NfcFeature.class, provideNfcFeatureFactoryIntoMapProvider).put(AuthFeature.class, provideAuthFeatureFactoryIntoMapProvider).build();
      // Scoped, so the view model, the auth feature and the URL-flow use case all see the same
      // holder.
      this.provideFeaturesFactoriesHolderProvider = DoubleCheck.provider(FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory.create(mapOfClassOfAndFeatureFactoryProvider));
      // One snackbar channel per component.
      this.snackbarDataChannelProvider = DoubleCheck.provider(SnackbarDataChannel_Factory.create());
      // The navigator holder is built from the same scoped provider as the router (see above), so
      // it and the router share one instance per component. Building either from a fresh impl
      // provider would give them separate objects.
      this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenNavigatorHolderFactory.create(navigationModule, provideFullscreenRouterImplProvider));
      // This view model draws on three levels: SDK-wide bindings, session bindings and this
      // component's own scoped providers. The snackbar channel is passed through a raw cast.
      this.yPayActivityViewModelProvider = YPayActivityViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, providesPayFlowProvider, externalSessionComponentImpl.boltTypeHolderProvider, externalSessionComponentImpl.provideFormIdHolderProvider, externalSessionComponentImpl.metricaProvider, externalSessionComponentImpl.metricaPerfomanceLoggerProvider, provideFeaturesFactoriesHolderProvider, provideFullscreenRouterProvider, (Provider) snackbarDataChannelProvider, provideFullscreenNavigatorHolderProvider, externalSessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider, externalSessionComponentImpl.updateCardsInitiatorProvider);
      // Exposes the view model factory through the YPayActivityViewModel.Factory interface.
      this.factoryProvider = YPayActivityViewModel_Factory_Impl.create(yPayActivityViewModelProvider);
      // Uses the same fullscreen router as the activity view model, plus the SDK-level
      // connectivity bindings.
      this.networkSnackbarViewModelProvider = NetworkSnackbarViewModel_Factory.create(externalSdkComponentImpl.getStoreConfigProvider, provideFullscreenRouterProvider, externalSdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider, externalSdkComponentImpl.networkConnection$core_network_releaseProvider);
      this.factoryProvider2 = NetworkSnackbarViewModel_Factory_Impl.create(networkSnackbarViewModelProvider);
      // Unscoped; a new processor is built on every get(), over the shared router and a PayFlow
      // derived from the payment data.
      this.authSuccessLoginProcessorImplProvider = AuthSuccessLoginProcessorImpl_Factory.create(provideFullscreenRouterProvider, providesPayFlowProvider);
      // Scoped auth feature, resolved through the shared features factories holder.
      this.provideAuthFeatureProvider = DoubleCheck.provider(AuthFeatureHostModule_Companion_ProvideAuthFeatureFactory.create(provideFeaturesFactoriesHolderProvider));
      // Backed by the same scoped bottom sheet router impl as BottomSheetRouter.
      this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetNavigatorHolderFactory.create(navigationModule, provideBottomSheetRouterImplProvider));
      this.provideNavProviderIntoSetProvider = NfcFeatureModule_ProvideNavProviderIntoSetFactory.create(nfcFeatureModule);
      this.provideNavProviderIntoSetProvider2 = AuthFeatureModule_ProvideNavProviderIntoSetFactory.create(authFeatureModule);
      // The builder takes two single-element providers and zero collection providers, matching the
      // two addProvider calls. The set is unscoped and is rebuilt on every get().
      this.setOfFeatureNavigationProvider = SetFactory.<FeatureNavigationProvider>builder(2, 0).addProvider(provideNavProviderIntoSetProvider).addProvider(provideNavProviderIntoSetProvider2).build();
      // Scoped, so the finish and restart handlers share one result repository.
      this.paymentResultRepositoryImplProvider = DoubleCheck.provider(PaymentResultRepositoryImpl_Factory.create());
      // Scoped handler that combines the fullscreen router, the shared result repository, and
      // session and SDK-level bindings.
      this.finishPaymentHandlerProvider = DoubleCheck.provider(FinishPaymentHandler_Factory.create(provideFullscreenRouterProvider, externalSessionComponentImpl.metricaProvider, (Provider) paymentResultRepositoryImplProvider, externalSdkComponentImpl.externalPaymentSessionFacadeProvider, externalSdkComponentImpl.internalSdkDependenciesProvider, externalSessionComponentImpl.sessionKeyProvider));
      // Scoped view of the same paymentDataProvider, narrowed to the cart flow.
      this.providePaymentDataCartFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory.create(paymentDataProvider));
      // Unscoped; each payment sheet repository instance gets its own use case at construction.
      this.createPaymentSheetUseCaseProvider = CreatePaymentSheetUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.configProvider);
      // One memory cache per component; it lives as long as the scoped repository that holds it.
      this.paymentSheetMemoryCacheProvider = DoubleCheck.provider(PaymentSheetMemoryCache_Factory.create());
      // Scoped, so this repository and its memory cache are shared by the render details
      // repository, the cart-flow use case and the cart metadata repository.
      this.paymentSheetRepositoryImplProvider = DoubleCheck.provider(PaymentSheetRepositoryImpl_Factory.create(providePaymentDataCartFlowProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider));
      // One URL order details cache per component.
      this.orderByUrlDetailsCacheProvider = DoubleCheck.provider(OrderByUrlDetailsCache_Factory.create());
      // Scoped view of the same paymentDataProvider, narrowed to the URL flow.
      this.providePaymentDataUrlFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory.create(paymentDataProvider));
      // One cache and one repository per component, fed by the URL-flow narrowing of the payment
      // data.
      this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider(OrderByUrlDetailsRepository_Factory.create(orderByUrlDetailsCacheProvider, externalSessionComponentImpl.provideGetOrderByUrlUseCase$base_releaseProvider, providePaymentDataUrlFlowProvider));
      // One render details cache per component.
      this.renderDetailsCacheProvider = DoubleCheck.provider(RenderDetailsCache_Factory.create());
      // The payment sheet repository is cast raw here, so it must remain assignable to the type
      // this repository expects.
      this.renderDetailsRepositoryProvider = DoubleCheck.provider(RenderDetailsRepository_Factory.create(externalSessionComponentImpl.providesGetRenderDetailsUseCase$base_releaseProvider, renderDetailsCacheProvider, (Provider) paymentSheetRepositoryImplProvider));
      // Shares the fullscreen router and result repository with FinishPaymentHandler.
      this.restartPaymentHandlerProvider = DoubleCheck.provider(RestartPaymentHandler_Factory.create(provideFullscreenRouterProvider, (Provider) paymentResultRepositoryImplProvider, externalSessionComponentImpl.provideFormIdHolderProvider));
      // Unscoped cart-flow use case. It shares the scoped payment sheet and render details
      // repositories, passed through raw casts.
      this.getPaymentDetailsCartFlowUseCaseProvider = GetPaymentDetailsCartFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, (Provider) paymentSheetRepositoryImplProvider, externalSessionComponentImpl.requiredFieldsRepositoryImplProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider, (Provider) renderDetailsRepositoryProvider, externalSessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, externalSessionComponentImpl.provideMerchantDataProvider, externalSessionComponentImpl.cartInfoRepositoryImplProvider, externalSessionComponentImpl.metricaProvider);
      // One split merchant data cache per component.
      this.splitMerchantDataCacheProvider = DoubleCheck.provider(SplitMerchantDataCache_Factory.create());
      // Scoped repository over a scoped cache, so the split merchant data is looked up through one
      // cache per component.
      this.splitMerchantDataRepositoryProvider = DoubleCheck.provider(SplitMerchantDataRepository_Factory.create(splitMerchantDataCacheProvider, externalSessionComponentImpl.provideGetSplitMerchantDataUseCase$base_releaseProvider, externalSessionComponentImpl.provideMerchantDataProvider));
      // Unscoped; a new instance is built for each URL-flow use case.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, externalSessionComponentImpl.userDetailsRepositoryImplProvider);
      // Unlike the cart flow, this use case also needs the features factories holder, the split
      // merchant data repository, split plans, user details and remote config.
      this.getPaymentDetailsUrlFlowUseCaseProvider = GetPaymentDetailsUrlFlowUseCase_Factory.create(externalSdkComponentImpl.getCoroutineDispatchersProvider, provideFeaturesFactoriesHolderProvider, externalSessionComponentImpl.requiredFieldsRepositoryImplProvider, externalSessionComponentImpl.cashbackRepositoryImplProvider, (Provider) orderByUrlDetailsRepositoryProvider, externalSessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, (Provider) splitMerchantDataRepositoryProvider, externalSessionComponentImpl.provideMerchantDataProvider, externalSessionComponentImpl.cartInfoRepositoryImplProvider, externalSessionComponentImpl.metricaProvider, externalSessionComponentImpl.provideGetSplitPlans$base_releaseProvider, getUserDetailsUseCaseProvider, externalSessionComponentImpl.bindRemoteConfigProvider);
      // The selector receives the payment data plus both flow-specific use case providers rather
      // than instances. Neither variant is built until it calls get() on one.
      this.provideGetPaymentDetailsUseCaseProvider = UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory.create(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
      // Reads the same scoped payment sheet repository that the cart-flow use case fills.
      this.metadataCartFlowRepositoryProvider = DoubleCheck.provider(MetadataCartFlowRepository_Factory.create((Provider) paymentSheetRepositoryImplProvider));
      // Reads the same scoped URL order details repository that the URL-flow use case uses.
      this.metadataUrlFlowRepositoryProvider = DoubleCheck.provider(MetadataUrlFlowRepository_Factory.create((Provider) orderByUrlDetailsRepositoryProvider));
      // Picks between the cart and URL metadata repositories from the same payment data. Both are
      // passed as providers, so only the one asked for is instantiated.
      this.provideIMetadataRepositoryProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory.create(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider));
      // Scoped, so every consumer in this component sees the same selected split plan repository.
      this.selectedSplitPlanRepositoryProvider = DoubleCheck.provider(SelectedSplitPlanRepository_Factory.create());
    }
  }
}
