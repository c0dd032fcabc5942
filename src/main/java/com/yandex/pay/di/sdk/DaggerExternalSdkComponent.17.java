package com.yandex.pay.di.sdk;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.models.config.BaseConfig;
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
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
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
import com.yandex.pay.core.auth.di.ExternalAuthModule;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.di.activity.ExternalYPayActivityComponent;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.session.ExternalSessionComponent;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureModule;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureModule;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.ChangeSplitCardNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holder for the nested factories that build child components. Each factory captures the parent
 * component instances it was made from, so a child it creates can resolve bindings from those
 * parents.
 */
public final class DaggerExternalSdkComponent {
  /**
   * Builds PaymentComponent beneath one SDK, one session and one activity component. Each create()
   * call returns a new component; nothing is cached between calls.
   */
  private static final class PaymentComponentFactory implements PaymentComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private final ExternalSessionComponentImpl externalSessionComponentImpl;

    private final ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl;

    /**
     * The three parents are stored as given and never reassigned, so every component this factory
     * creates shares the same parents.
     */
    private PaymentComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl,
        ExternalSessionComponentImpl externalSessionComponentImpl,
        ExternalYPayActivityComponentImpl externalYPayActivityComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
      this.externalSessionComponentImpl = externalSessionComponentImpl;
      this.externalYPayActivityComponentImpl = externalYPayActivityComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      // Argument order follows the PaymentComponentImpl constructor: SDK, then session, then
      // activity.
      return new PaymentComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Same three-parent shape as PaymentComponentFactory, for the checkout web view screen.
   */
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
      // A new CheckoutWebViewComponentImpl per call; two calls never return the same instance.
      return new CheckoutWebViewComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the login onboarding screen; each create() builds a new component.
   */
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
      return new LoginOnBoardingComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the error screen. The created component sees the same activity graph
   * as the screen that opened it.
   */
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
      return new ErrorComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for user settings; nothing is kept between create() calls.
   */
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
      return new UserSettingsComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the bottom sheet navigation component, tied to one activity
   * component.
   */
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
      return new BottomSheetNavComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the split info screen.
   */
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
      return new SplitInfoComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the cart screen.
   */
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
      return new CartComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the continue variant of card input.
   */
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
      return new ContinueVariantComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the return variant of card input. It mirrors
   * ContinueVariantComponentFactory, so a parent added to one usually needs adding to both.
   */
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
      return new ReturnVariantComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the card list screen.
   */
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
      return new CardListComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for card binding.
   */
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
      return new CardBindingComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the external link screen.
   */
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
      return new ExternalLinkComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the cashback screen.
   */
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
      return new CashbackComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Three-parent factory for the billing contact list.
   */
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
      return new BillingContactListComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, externalYPayActivityComponentImpl);
    }
  }

  /**
   * Builds the activity-level component from the SDK and session parents. Components made by the
   * three-parent factories above hang beneath the instance this returns.
   */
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
      // The null check runs before any module is constructed. A null PaymentData throws
      // NullPointerException here instead of failing later inside the activity graph.
      Preconditions.checkNotNull(data);
      // Every activity component gets its own new instance of each navigation and feature module,
      // so no module state carries over between activities. The arguments are positional: moving
      // one, or adding a module to the component, means changing this list and the
      // ExternalYPayActivityComponentImpl constructor together.
      return new ExternalYPayActivityComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, new NavigationModule(), new CashbackNavigationModule(), new PaymentNavigationModule(), new CartNavigationModule(), new CardListNavigationModule(), new AuthorizationNavigationModule(), new AddCardNavigationModule(), new BillingContactsNavigationModule(), new ExternalLinkNavigationModule(), new CheckOutWebViewNavigationModule(), new OneButtonPaymentNavigationModule(), new BottomSheetNavNavigationModule(), new SplashNavigationModule(), new CardBindingReturnNavigationModule(), new UserSettingsNavigationModule(), new SplitInfoNavigationModule(), new ErrorNavigationModule(), new ChangeSplitCardNavigationModule(), new NfcFeatureModule(), new AuthFeatureModule(), data);
    }
  }

  /**
   * Builds the button component from the SDK and session parents plus a caller-supplied coroutine
   * scope.
   */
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
      // The scope must be non-null. Passing null throws NullPointerException before the button
      // component exists.
      Preconditions.checkNotNull(scope);
      // The button component gets the SDK and session parents but no activity component. Bindings
      // that come only from the activity graph are out of its reach.
      return new YPayButtonComponentImpl(externalSdkComponentImpl, externalSessionComponentImpl, scope);
    }
  }

  /**
   * Root of the per-session graph. It holds only the SDK component, which every session created
   * from it shares.
   */
  private static final class ExternalSessionComponentFactory implements ExternalSessionComponent.Factory {
    private final ExternalSdkComponentImpl externalSdkComponentImpl;

    private ExternalSessionComponentFactory(ExternalSdkComponentImpl externalSdkComponentImpl) {
      this.externalSdkComponentImpl = externalSdkComponentImpl;
    }

    /**
     * Only sessionKey and baseConfig are checked here. activityDependencies and
     * sessionDependencies go to ExternalSessionComponentImpl exactly as passed, so a null for
     * either reaches that component unchanged.
     */
    @Override
    public ExternalSessionComponent create(PaymentSessionKey sessionKey, BaseConfig baseConfig,
        InternalActivityDependencies activityDependencies,
        InternalSessionDependencies sessionDependencies) {
      Preconditions.checkNotNull(sessionKey);
      Preconditions.checkNotNull(baseConfig);
      // Each call builds a fresh SessionNetworkModule and ExternalAuthModule. Two sessions
      // therefore never share module instances, even when they use the same key or config.
      return new ExternalSessionComponentImpl(externalSdkComponentImpl, new SessionNetworkModule(), new ExternalAuthModule(), sessionKey, baseConfig, activityDependencies, sessionDependencies);
    }
  }
}
