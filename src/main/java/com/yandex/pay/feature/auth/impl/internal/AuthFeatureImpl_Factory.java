/*
 * Dagger Factory for AuthFeatureImpl. It stores providers for the router, the auth facade and the
 * events manager, and resolves all three each time get() runs. newInstance() builds the feature
 * directly from values. The @Singleton on bindAuthFeature is what makes the component reuse one
 * AuthFeature; this class itself creates a new one per call.
 */
package com.yandex.pay.feature.auth.impl.internal;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFeatureImpl_Factory implements Factory<AuthFeatureImpl> {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  // Must resolve to the same InternalAuthEventsManager instance the view model sends to. Otherwise
  // screen events would never reach authEvents, which is why bindEventsManager is @Singleton.
  private final Provider<InternalAuthEventsManager> eventsManagerProvider;

  public AuthFeatureImpl_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<InternalAuthEventsManager> eventsManagerProvider) {
    this.routerProvider = routerProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  @Override
  public AuthFeatureImpl get() {
    // Reads the providers in the order router, facade, events manager. If one throws, no feature
    // is built.
    return newInstance(routerProvider.get(), authFacadeProvider.get(), eventsManagerProvider.get());
  }

  public static AuthFeatureImpl_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<InternalAuthEventsManager> eventsManagerProvider) {
    return new AuthFeatureImpl_Factory(routerProvider, authFacadeProvider, eventsManagerProvider);
  }

  // Argument order matches AuthFeatureImpl's constructor.
  public static AuthFeatureImpl newInstance(FullscreenRouter router, IAuthFacade authFacade,
      InternalAuthEventsManager eventsManager) {
    return new AuthFeatureImpl(router, authFacade, eventsManager);
  }
}
