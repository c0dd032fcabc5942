package com.yandex.pay.di.sdk;

import android.content.Context;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.split.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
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
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.di.activity.ExternalYPayActivityComponent;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule_ProvideNavProviderIntoSetFactory;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelGraph_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerExternalSdkComponent {

  private static final class ExternalYPayActivityComponentImpl extends ExternalYPayActivityComponent {
    /**
     * This is a reference to this same instance. It is handed to every child component factory
     * below, so child graphs resolve activity-level bindings from this object.
     */
    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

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

    /**
     * The provider fields are not final and are not set in the field declarations. They must be
     * assigned before any getter that reads them runs, or get() will throw a NullPointerException.
     */
    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    private Provider<NetworkSnackbarViewModel.Factory> factoryProvider2;

    private Provider<FeaturesComponentsStore> provideFeaturesComponentsStoreProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    @Override
    public FeaturesComponentsStore getFeaturesComponentsStore() {
      // This delegates to the provider on every call. Whether callers share one store depends on
      // that provider, not on this method.
      return provideFeaturesComponentsStoreProvider.get();
    }

    @Override
    public BottomSheetRouter getBottomSheetRouter() {
      return provideBottomSheetRouterProvider.get();
    }

    @Override
    public FullscreenRouter getFullscreenRouter() {
      // getRouter() reads the same provider. Both accessors therefore stay in step and must be
      // changed together.
      return provideFullscreenRouterProvider.get();
    }

    @Override
    public Metrica getMetrica() {
      // The session component's provider is read and its value cast to Metrica. A value of any
      // other type fails here with a ClassCastException.
      return (Metrica) externalSessionComponentImpl.metricaProvider.get();
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      // Nothing is cached. baseDeps is asked again on every call, and a null result throws instead
      // of being passed on.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getCoroutineDispatchers());
    }

    @Override
    public Context getApplicationContext() {
      // A null context from baseDeps fails here at the component boundary rather than later at the
      // point of use.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getContext());
    }

    @Override
    public IAuthFacade getAuthFacade() {
      // The auth facade comes from the session component, so it outlives this activity component.
      return externalSessionComponentImpl.iAuthFacade();
    }

    @Override
    public StoreConfig getStoreConfig() {
      // As with the other baseDeps accessors, a null StoreConfig throws here.
      return Preconditions.checkNotNullFromComponent(externalSdkComponentImpl.baseDeps.getStoreConfig());
    }

    @Override
    public FullscreenRouter getRouter() {
      // This returns the same value as getFullscreenRouter(), through the same provider.
      return provideFullscreenRouterProvider.get();
    }

    @Override
    public BillingContactListComponent.Factory billingContactListComponentFactory$base_release() {
      // Every call returns a new factory that captures the SDK, session and activity components.
      // Components built from it can reach bindings at all three levels.
      return new BillingContactListComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CashbackComponent.Factory cashbackComponentFactory$base_release() {
      return new CashbackComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ExternalLinkComponent.Factory externalLinkComponentFactory$base_release() {
      return new ExternalLinkComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CardBindingComponent.Factory cardBindingComponentFactory$base_release() {
      return new CardBindingComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CardListComponent.Factory cardListComponentFactory$base_release() {
      return new CardListComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ReturnVariantComponent.Factory paymentCardBindingReturnVariantComponent$base_release(
        ) {
      // The return and continue variants each get their own factory type, even though both are
      // built from the same three parents.
      return new ReturnVariantComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ContinueVariantComponent.Factory paymentCardBindingContinueVariantComponent$base_release(
        ) {
      return new ContinueVariantComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponentFactory$base_release() {
      return new CartComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public SplitInfoComponent.Factory splitInfoComponentFactory$base_release() {
      return new SplitInfoComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public BottomSheetNavComponent.Factory bottomSheetNavComponentFactory$base_release() {
      return new BottomSheetNavComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public UserSettingsComponent.Factory userSettingsComponentFactory$base_release() {
      return new UserSettingsComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ErrorComponent.Factory errorComponentFactory$base_release() {
      return new ErrorComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public Map<Class<? extends FeaturesGraph>, FeaturesGraph> navigation() {
      // Each call builds a new map and asks every navigation module for its graph again, so
      // callers should not expect the same instances across calls. The map is keyed by feature
      // class. The capacity 17 matches the number of put calls, so adding or removing a feature
      // means changing that count too.
      return MapBuilder.<Class<? extends FeaturesGraph>, FeaturesGraph>newMapBuilder(17).put(CashbackFeature.class, CashbackNavigationModule_ProvideFeatureFactory.provideFeature(cashbackNavigationModule)).put(PaymentFeature.class, PaymentNavigationModule_ProvidePaymentFactory.providePayment(paymentNavigationModule)).put(CartFeature.class, CartNavigationModule_ProvideFeatureFactory.provideFeature(cartNavigationModule)).put(CardListFeature.class, CardListNavigationModule_ProvideFeatureFactory.provideFeature(cardListNavigationModule)).put(AuthorizationFeature.class, AuthorizationNavigationModule_ProvidePaymentFactory.providePayment(authorizationNavigationModule)).put(AddCardFeature.class, AddCardNavigationModule_ProvideFeatureFactory.provideFeature(addCardNavigationModule)).put(BillingContactsFeature.class, BillingContactsNavigationModule_ProvideFeatureFactory.provideFeature(billingContactsNavigationModule)).put(ExternalLinkFeature.class, ExternalLinkNavigationModule_ProvideFeatureFactory.provideFeature(externalLinkNavigationModule)).put(CheckOutWebViewFeature.class, CheckOutWebViewNavigationModule_ProvidePaymentFactory.providePayment(checkOutWebViewNavigationModule)).put(OneButtonPaymentFeature.class, OneButtonPaymentNavigationModule_ProvidePaymentFactory.providePayment(oneButtonPaymentNavigationModule)).put(BottomSheetNavFeature.class, BottomSheetNavNavigationModule_ProvideFeatureFactory.provideFeature(bottomSheetNavNavigationModule)).put(SplashFeature.class, SplashNavigationModule_ProvideFeatureFactory.provideFeature(splashNavigationModule)).put(CardBindingReturnFeature.class, CardBindingReturnNavigationModule_ProvideFeatureFactory.provideFeature(cardBindingReturnNavigationModule)).put(UserSettingsFeature.class, UserSettingsNavigationModule_ProvideFeatureFactory.provideFeature(userSettingsNavigationModule)).put(SplitInfoFeature.class, SplitInfoNavigationModule_ProvideFeatureFactory.provideFeature(splitInfoNavigationModule)).put(ErrorFeature.class, ErrorNavigationModule_ProvideFeatureFactory.provideFeature(errorNavigationModule)).put(ChangeSplitCardFeature.class, ChangeSplitCardNavigationModule_ProvideFeatureFactory.provideFeature(changeSplitCardNavigationModule)).build();
    }

    @Override
    public Set<FeatureNavigationProvider> featuresNavigation() {
      // Each call builds a new set from the two feature modules. The size hint 2 matches the
      // number of add calls. If both providers were equal, the set would keep only one of them.
      return SetBuilder.<FeatureNavigationProvider>newSetBuilder(2).add(NfcFeatureModule_ProvideNavProviderIntoSetFactory.provideNavProviderIntoSet(nfcFeatureModule)).add(AuthFeatureModule_ProvideNavProviderIntoSetFactory.provideNavProviderIntoSet(authFeatureModule)).build();
    }

    @Override
    public YPayActivityViewModel.Factory getActivityViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public NetworkSnackbarViewModel.Factory getNetworkSnackbarViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public LoginOnBoardingComponent.Factory loginOnBoardingComponentFactory() {
      // Like the other factory methods, this returns a new factory on each call and holds no state
      // of its own beyond the three parent references.
      return new LoginOnBoardingComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory() {
      return new CheckoutWebViewComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public PaymentComponent.Factory paymentComponentFactory() {
      return new PaymentComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory() {
      return new OneButtonPaymentComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public SplashComponent.Factory splashComponentFactory() {
      return new SplashComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }

    @Override
    public ChangeSplitCardComponent.Factory changeSplitCardComponentFactory() {
      return new ChangeSplitCardComponentFactory(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * This is the child component for the change-split-card flow. It holds its parent components and
   * its own view model factories, which live only as long as this component.
   */
  private static final class ChangeSplitCardComponentImpl implements ChangeSplitCardComponent {
    /**
     * This is a reference to this same instance, kept alongside the parent references.
     */
    private final ChangeSplitCardComponentImpl changeSplitCardComponentImpl = this;

    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    /**
     * The view model factories are reached through Provider fields. The three fields below are
     * held as their concrete _Factory types instead.
     */
    private Provider<ChangeSplitCardViewModel.Factory> factoryProvider;

    private Provider<ChangeSplitCardViewModelGraph.Factory> factoryProvider2;

    private Provider<BindCard3dsViewModel.Factory> factoryProvider3;

    /**
     * These card use-case providers belong to this child component, so each
     * ChangeSplitCardComponentImpl gets its own set.
     */
    private Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private ChangeSplitCardViewModelGraph_Factory changeSplitCardViewModelGraphProvider;

    private BindCard3dsViewModel_Factory bindCard3dsViewModelProvider;

    private ChangeSplitCardViewModel_Factory changeSplitCardViewModelProvider;

    /**
     * This constructor is private. Instances are only created from within this outer class.
     */
    private ChangeSplitCardComponentImpl(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      // The parent references are stored first, so that initialize(), which runs last in the
      // constructor, sees them already set.
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;

      // initialize() must stay as the final step of the constructor. Moving it before the
      // assignments above would leave the parent fields null while it runs.
      initialize();
    }

  }
}
