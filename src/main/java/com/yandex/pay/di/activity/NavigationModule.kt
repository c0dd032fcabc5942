/*
 * Supplies the activity's bottom-sheet and fullscreen navigation and pulls in each feature's
 * navigation module. Each router implementation is built once per activity scope from
 * CoroutineScopes and the Map of FeaturesGraph entries keyed by graph class. That single object is
 * then exposed twice: as its router interface and as the NavigatorHolder for its navigator type.
 * Code injecting the holder and code injecting the router therefore reach one shared object within
 * the activity.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule
import com.yandex.pay.presentation.navigation.di.ChangeSplitCardNavigationModule
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule
import dagger.Module
import dagger.Provides

/**
 * The included modules become part of this module, so their bindings appear in every component
 * that installs NavigationModule.
 */
@Module(
    includes = [
        CashbackNavigationModule::class,
        PaymentNavigationModule::class,
        CartNavigationModule::class,
        CardListNavigationModule::class,
        AuthorizationNavigationModule::class,
        AddCardNavigationModule::class,
        BillingContactsNavigationModule::class,
        ExternalLinkNavigationModule::class,
        CheckOutWebViewNavigationModule::class,
        OneButtonPaymentNavigationModule::class,
        BottomSheetNavNavigationModule::class,
        SplashNavigationModule::class,
        CardBindingReturnNavigationModule::class,
        UserSettingsNavigationModule::class,
        SplitInfoNavigationModule::class,
        ErrorNavigationModule::class,
        ChangeSplitCardNavigationModule::class
    ]
)
internal class NavigationModule {

    /**
     * Returning the injected BottomSheetRouterImpl keeps the router tied to the single
     * activity-scoped instance from provideBottomSheetRouterImpl rather than a new one.
     */
    @ActivityScope
    @Provides
    fun provideBottomSheetRouter(impl: BottomSheetRouterImpl): BottomSheetRouter = impl

    /**
     * The same BottomSheetRouterImpl serves as the holder, so a navigator set through the holder
     * is the one the router drives.
     */
    @ActivityScope
    @Provides
    fun provideBottomSheetNavigatorHolder(impl: BottomSheetRouterImpl): NavigatorHolder<BottomSheetNavigator> = impl

    /**
     * Likewise delegates to the scoped FullscreenRouterImpl, which the fullscreen NavigatorHolder
     * provider below also returns.
     */
    @ActivityScope
    @Provides
    fun provideFullscreenRouter(impl: FullscreenRouterImpl): FullscreenRouter = impl

    @ActivityScope
    @Provides
    fun provideFullscreenNavigatorHolder(impl: FullscreenRouterImpl): NavigatorHolder<FullscreenNavigator> = impl

    @ActivityScope
    @Provides
    fun provideFullscreenRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    ): FullscreenRouterImpl = FullscreenRouterImpl(coroutineScopes, destination)

    /**
     * Receives the same destination map as the fullscreen router, so both routers resolve graph
     * classes against one set of FeaturesGraph entries.
     */
    @ActivityScope
    @Provides
    fun provideBottomSheetRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    ): BottomSheetRouterImpl = BottomSheetRouterImpl(coroutineScopes, destination)
}
