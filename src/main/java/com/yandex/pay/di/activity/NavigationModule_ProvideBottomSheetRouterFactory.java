/*
 * Dagger factory that exposes BottomSheetRouterImpl as BottomSheetRouter by calling
 * provideBottomSheetRouter on the held NavigationModule instance. The navigator holder factory
 * takes the same impl type, so the router and the holder both come from one binding.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the BottomSheetRouter of NavigationModule.provideBottomSheetRouter.
 */
public final class NavigationModule_ProvideBottomSheetRouterFactory implements Factory<BottomSheetRouter> {
  private final Provider<BottomSheetRouterImpl> implProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideBottomSheetRouterFactory(NavigationModule module, Provider<BottomSheetRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BottomSheetRouter get() {
    // Each get() reads implProvider anew and passes the module first, as the static helper
    // expects.
    return provideBottomSheetRouter(module, implProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetRouterFactory create(NavigationModule module, Provider<BottomSheetRouterImpl> implProvider) {
    return new NavigationModule_ProvideBottomSheetRouterFactory(module, implProvider);
  }

  public static BottomSheetRouter provideBottomSheetRouter(NavigationModule instance, BottomSheetRouterImpl impl) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRouter(impl));
  }
}
