/*
 * Dagger factory that builds BottomSheetRouterImpl by calling provideBottomSheetRouterImpl on a
 * NavigationModule instance with CoroutineScopes and a map of feature graphs. The router factory
 * and the navigator holder factory each take this impl as their input, so this factory sits under
 * both.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Supplies the BottomSheetRouterImpl of NavigationModule.provideBottomSheetRouterImpl.
 */
public final class NavigationModule_ProvideBottomSheetRouterImplFactory implements Factory<BottomSheetRouterImpl> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  /**
   * Maps a FeaturesGraph subclass to its instance; with Class keys, each graph type has at most
   * one entry.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideBottomSheetRouterImplFactory(NavigationModule module, Provider<CoroutineScopes> coroutineScopesProvider, Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    this.module = module;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.destinationProvider = destinationProvider;
  }

  @Override
  public BottomSheetRouterImpl get() {
    // Both providers are read on every call, so each get() builds a new impl from the scopes and
    // the map current at that moment.
    return provideBottomSheetRouterImpl(module, coroutineScopesProvider.get(), destinationProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetRouterImplFactory create(NavigationModule module, Provider<CoroutineScopes> coroutineScopesProvider, Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    return new NavigationModule_ProvideBottomSheetRouterImplFactory(module, coroutineScopesProvider, destinationProvider);
  }

  public static BottomSheetRouterImpl provideBottomSheetRouterImpl(NavigationModule instance, CoroutineScopes coroutineScopes, Map<Class<? extends FeaturesGraph>, FeaturesGraph> destination) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRouterImpl(coroutineScopes, destination));
  }
}
