/*
 * Dagger factory that exposes FullscreenRouterImpl as FullscreenRouter by calling
 * provideFullscreenRouter on the held NavigationModule instance. The fullscreen navigator holder
 * factory takes the same impl type, so the router and the holder come from one binding.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FullscreenRouter of NavigationModule.provideFullscreenRouter.
 */
public final class NavigationModule_ProvideFullscreenRouterFactory implements Factory<FullscreenRouter> {
  private final Provider<FullscreenRouterImpl> implProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideFullscreenRouterFactory(NavigationModule module, Provider<FullscreenRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FullscreenRouter get() {
    // Each get() reads implProvider anew and passes the module first, as the static helper
    // expects.
    return provideFullscreenRouter(module, implProvider.get());
  }

  public static NavigationModule_ProvideFullscreenRouterFactory create(NavigationModule module, Provider<FullscreenRouterImpl> implProvider) {
    return new NavigationModule_ProvideFullscreenRouterFactory(module, implProvider);
  }

  public static FullscreenRouter provideFullscreenRouter(NavigationModule instance, FullscreenRouterImpl impl) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenRouter(impl));
  }
}
