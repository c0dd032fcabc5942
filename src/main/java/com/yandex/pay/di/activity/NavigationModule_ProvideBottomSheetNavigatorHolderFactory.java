/*
 * Dagger factory that yields the bottom-sheet NavigatorHolder by calling
 * provideBottomSheetNavigatorHolder on a NavigationModule instance with a BottomSheetRouterImpl.
 * The provider method belongs to the module object, so the constructor, create() and the static
 * helper all take the module along with the impl provider.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the NavigatorHolder<BottomSheetNavigator> of NavigationModule.provideBottomSheetNavigatorHolder.
 */
public final class NavigationModule_ProvideBottomSheetNavigatorHolderFactory implements Factory<NavigatorHolder<BottomSheetNavigator>> {
  private final Provider<BottomSheetRouterImpl> implProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideBottomSheetNavigatorHolderFactory(NavigationModule module, Provider<BottomSheetRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigatorHolder<BottomSheetNavigator> get() {
    // Each call reads implProvider again. The factory for BottomSheetRouter draws on the same
    // BottomSheetRouterImpl binding.
    return provideBottomSheetNavigatorHolder(module, implProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetNavigatorHolderFactory create(NavigationModule module, Provider<BottomSheetRouterImpl> implProvider) {
    return new NavigationModule_ProvideBottomSheetNavigatorHolderFactory(module, implProvider);
  }

  public static NavigatorHolder<BottomSheetNavigator> provideBottomSheetNavigatorHolder(NavigationModule instance, BottomSheetRouterImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetNavigatorHolder(impl));
  }
}
