package com.yandex.pay.di.sdk;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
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
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.remoteconfig.RemoteConfig;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.di.activity.ExternalYPayActivityComponent;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository;
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.navigation.IntentFactory;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.ChangeSplitCardNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the nested component implementations. A session component hands out factories for the
 * button and activity components, and each factory is given the same SDK and session instances.
 */
public final class DaggerExternalSdkComponent {

  private static final class ExternalSessionComponentImpl implements ExternalSessionComponent {
    /**
     * This is a self-reference kept as a field. It can be passed as an argument like the parent
     * references are. It always equals this.
     */
    private final ExternalSessionComponentImpl externalSessionComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    /**
     * The provider fields are not final because they are assigned after construction. Each getter
     * below calls get() on every use. Whether the same instance comes back depends on how that
     * provider was built.
     */
    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    private Provider<SessionConfig> provideSessionConfigProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<RemoteConfig> bindRemoteConfigProvider;

    private Provider<PaymentDataValidator> bindPaymentDataValidatorProvider;

    @Override
    public IntentFactory getIntentFactory() {
      return intentFactoryProvider.get();
    }

    /**
     * The declared return type is the interface, while the provider yields
     * SessionLifecycleObserver. That class must therefore stay assignable to
     * ISessionLifecycleObserver.
     */
    @Override
    public ISessionLifecycleObserver getSessionLifecycleObserver() {
      return sessionLifecycleObserverProvider.get();
    }

    @Override
    public SessionConfig getSessionConfig() {
      return provideSessionConfigProvider.get();
    }

    /**
     * Each call returns a new factory that carries this session and its SDK parent. Components
     * built from it resolve bindings against this exact session, not a fresh one.
     */
    @Override
    public YPayButtonComponent.Factory buttonComponentFactory() {
      return new YPayButtonComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl);
    }

    @Override
    public Metrica metrica() {
      return metricaProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
      return bindRemoteConfigProvider.get();
    }

    @Override
    public PaymentDataValidator paymentDataValidator() {
      return bindPaymentDataValidatorProvider.get();
    }

    /**
     * Like the button factory, this is created anew on every call. Activity components from
     * different calls still share this session instance.
     */
    @Override
    public ExternalYPayActivityComponent.Factory activityComponentFactory() {
      return new ExternalYPayActivityComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl);
    }
  }

  /**
   * This extends an abstract class rather than implementing an interface, unlike the session
   * component.
   */
  private static final class ExternalYPayActivityComponentImpl extends ExternalYPayActivityComponent {
    /**
     * This is a self-reference like the one in the session component, kept so the instance can be
     * passed as an argument.
     */
    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl = this;

    /**
     * The module instances are kept in final fields after construction. The NavigationModule is
     * not among them: it is only passed to initialize.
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

    private final NfcFeatureModule nfcFeatureModule;

    private final AuthFeatureModule authFeatureModule;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    /**
     * These fields stay null until initialize assigns them. A provision call that runs before the
     * constructor returns would fail on a null provider.
     */
    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

    private Provider<SnackbarDataChannel> snackbarDataChannelProvider;

    private Provider<PaymentData> paymentDataProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

    private Provider<SplitMerchantDataCache> splitMerchantDataCacheProvider;

    private Provider<SelectedSplitPlanRepository> selectedSplitPlanRepositoryProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

    private Provider<SplitMerchantDataRepository> splitMerchantDataRepositoryProvider;

    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    /**
     * The bottom-sheet router appears both as its implementation and as the BottomSheetRouter
     * type. The fullscreen router pairs at 243 and 245 follow the same split.
     */
    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<AuthSuccessLoginProcessorImpl> authSuccessLoginProcessorImplProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<FeaturesComponentsStore> provideFeaturesComponentsStoreProvider;

    private Provider<ExternalYPayActivityComponent> externalYPayActivityComponentProvider;

    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    /**
     * This field holds the concrete factory type rather than a Provider. It is declared separately
     * from the Provider-typed factoryProvider2 that follows.
     */
    private NetworkSnackbarViewModel_Factory networkSnackbarViewModelProvider;

    private Provider<NetworkSnackbarViewModel.Factory> factoryProvider2;

    private Provider<AuthFeature> provideAuthFeatureProvider;

    /**
     * These numbered providers all yield FeaturesGraph. Together with the payment providers they
     * are the candidates for the map at 293, which is keyed by graph class.
     */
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
     * Each key in this map is a FeaturesGraph subclass, so every entry needs its own class. Dagger
     * rejects two map contributions with the same key.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    private Provider<FeaturesFactoriesHolder> provideFeaturesFactoriesHolderProvider;

    /**
     * These two flow-specific views of PaymentData come from a separate provider each. Both are
     * derived from the single PaymentData passed to the constructor.
     */
    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    /**
     * Exactly two feature factories are declared here, one for auth and one for NFC. They make up
     * the map at 305, keyed by Feature subclass.
     */
    private Provider<FeatureFactory> provideAuthFeatureFactoryIntoMapProvider;

    private Provider<FeatureFactory> provideNfcFeatureFactoryIntoMapProvider;

    private Provider<Map<Class<? extends Feature>, FeatureFactory>> mapOfClassOfAndFeatureFactoryProvider;

    /**
     * The two navigation providers are collected into the set at 311. A set has no defined order,
     * so code reading it should not rely on iteration order.
     */
    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider;

    private Provider<FeatureNavigationProvider> provideNavProviderIntoSetProvider2;

    private Provider<Set<FeatureNavigationProvider>> setOfFeatureNavigationProvider;

    private YPayActivityViewModel_Factory yPayActivityViewModelProvider;

    /**
     * The constructor takes all the modules and the payment data for one activity component.
     * PaymentData is used only by initialize and is not kept in a field.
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
      // The parent references are assigned first, and the module fields next, before initialize
      // runs. Anything initialize builds from this instance then sees non-null parents and
      // modules. Moving the initialize call above these assignments would break that.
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
      // The modules are passed to initialize explicitly even though most are already in fields.
      // NavigationModule and the payment data reach it only through these arguments.
      initialize(module, cashbackNavigationModule, paymentNavigationModule, cartNavigationModule,
          cardListNavigationModule, authorizationNavigationModule, addCardNavigationModule,
          billingContactsNavigationModule, externalLinkNavigationModule, checkOutWebViewNavigationModule,
          oneButtonPaymentNavigationModule, bottomSheetNavNavigationModule, splashNavigationModule,
          cardBindingReturnNavigationModule, userSettingsNavigationModule, splitInfoNavigationModule,
          errorNavigationModule, changeSplitCardNavigationModule, nfcFeatureModule, authFeatureModule, data);
    }
  }
}
