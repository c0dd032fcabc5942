/*
 * Dagger factory that yields the fullscreen NavigatorHolder by calling
 * provideFullscreenNavigatorHolder on a NavigationModule instance with a FullscreenRouterImpl. The
 * method belongs to the module object, so the constructor, create() and the static helper all take
 * the module beside the impl provider.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the NavigatorHolder<FullscreenNavigator> of NavigationModule.provideFullscreenNavigatorHolder.
 */
public final class NavigationModule_ProvideFullscreenNavigatorHolderFactory implements Factory<NavigatorHolder<FullscreenNavigator>> {
  private final Provider<FullscreenRouterImpl> implProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideFullscreenNavigatorHolderFactory(NavigationModule module, Provider<FullscreenRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigatorHolder<FullscreenNavigator> get() {
    // Each call reads implProvider again. The factory for FullscreenRouter draws on the same
    // FullscreenRouterImpl binding.
    return provideFullscreenNavigatorHolder(module, implProvider.get());
  }

  public static NavigationModule_ProvideFullscreenNavigatorHolderFactory create(NavigationModule module, Provider<FullscreenRouterImpl> implProvider) {
    return new NavigationModule_ProvideFullscreenNavigatorHolderFactory(module, implProvider);
  }

  public static NavigatorHolder<FullscreenNavigator> provideFullscreenNavigatorHolder(NavigationModule instance, FullscreenRouterImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenNavigatorHolder(impl));
  }
}
