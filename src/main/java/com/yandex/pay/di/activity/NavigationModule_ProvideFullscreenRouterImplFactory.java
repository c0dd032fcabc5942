/*
 * Dagger factory that builds FullscreenRouterImpl by calling provideFullscreenRouterImpl on a
 * NavigationModule instance with CoroutineScopes and a map of feature graphs. The fullscreen
 * router factory and the navigator holder factory each take this impl as input, so this factory
 * sits under both.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Supplies the FullscreenRouterImpl of NavigationModule.provideFullscreenRouterImpl.
 */
public final class NavigationModule_ProvideFullscreenRouterImplFactory implements Factory<FullscreenRouterImpl> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  /**
   * Maps a FeaturesGraph subclass to its instance; with Class keys, each graph type has at most
   * one entry.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider;

  private final NavigationModule module;

  public NavigationModule_ProvideFullscreenRouterImplFactory(NavigationModule module, Provider<CoroutineScopes> coroutineScopesProvider, Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    this.module = module;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.destinationProvider = destinationProvider;
  }

  @Override
  public FullscreenRouterImpl get() {
    // Both providers are read on every call, so each get() builds a new impl from the scopes and
    // the map current at that moment.
    return provideFullscreenRouterImpl(module, coroutineScopesProvider.get(), destinationProvider.get());
  }

  public static NavigationModule_ProvideFullscreenRouterImplFactory create(NavigationModule module, Provider<CoroutineScopes> coroutineScopesProvider, Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    return new NavigationModule_ProvideFullscreenRouterImplFactory(module, coroutineScopesProvider, destinationProvider);
  }

  public static FullscreenRouterImpl provideFullscreenRouterImpl(NavigationModule instance, CoroutineScopes coroutineScopes, Map<Class<? extends FeaturesGraph>, FeaturesGraph> destination) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenRouterImpl(coroutineScopes, destination));
  }
}
