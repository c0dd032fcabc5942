/*
 * Declares the activity-level Dagger graph as an abstract class that extends BaseActivityComponent
 * and also acts as FeaturesDependenciesProvider and FeaturesComponentsStoreProvider, so the same
 * object can be handed to features as their dependency source. Its abstract members expose feature
 * navigation entries, graph lookup by graph class, view-model factories, and factories for
 * per-feature subcomponents such as payment, splash and checkout web view.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.di.activity.features.FeaturesDependenciesProvider
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent
import com.yandex.pay.presentation.main.YPayActivityViewModel

internal abstract class YPayActivityComponent : BaseActivityComponent(),
    FeaturesDependenciesProvider,
    FeaturesComponentsStoreProvider {

    /**
     * JvmSuppressWildcards keeps the Java-visible type as Set<FeatureNavigationProvider> with no
     * wildcard, so it matches the bound Set type.
     */
    abstract fun featuresNavigation(): Set<@JvmSuppressWildcards FeatureNavigationProvider>

    /**
     * Maps each graph class to its FeaturesGraph instance. Wildcard suppression keeps the key type
     * exact in the Java signature.
     */
    abstract fun navigation(): Map<Class<out @JvmSuppressWildcards FeaturesGraph>, FeaturesGraph>

    abstract val networkSnackbarViewModelFactory: NetworkSnackbarViewModel.Factory

    abstract fun paymentComponentFactory(): PaymentComponent.Factory

    abstract fun oneButtonPaymentComponentFactory(): OneButtonPaymentComponent.Factory

    abstract override val activityViewModelFactory: YPayActivityViewModel.Factory

    abstract fun splashComponentFactory(): SplashComponent.Factory

    abstract fun loginOnBoardingComponentFactory(): LoginOnBoardingComponent.Factory

    abstract fun changeSplitCardComponentFactory(): ChangeSplitCardComponent.Factory

    abstract fun checkoutWebViewComponentFactory(): CheckoutWebViewComponent.Factory
}
