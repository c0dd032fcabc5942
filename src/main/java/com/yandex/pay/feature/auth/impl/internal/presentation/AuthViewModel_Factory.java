/*
 * Assisted-injection factory for AuthViewModel. It keeps providers for the six injected
 * dependencies, while the SavedStateHandle comes from whoever calls get(). It does not implement
 * Dagger's Factory interface, because get() needs that runtime argument. Each get() resolves every
 * provider once and builds a new view model.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthViewModel_Factory {
  // The six provider fields match AuthViewModel's injected constructor parameters in order,
  // leaving out only the assisted SavedStateHandle.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AuthResultContract> authResultContractProvider;

  // Resolves to the component's single events manager, the same one AuthFeatureImpl merges. That
  // is how a cancel sent by the view model reaches authEvents.
  private final Provider<InternalAuthEventsManager> eventsManagerProvider;

  public AuthViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authResultContractProvider,
      Provider<InternalAuthEventsManager> eventsManagerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authResultContractProvider = authResultContractProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  // Providers are resolved left to right before the view model exists. savedStateHandle is
  // forwarded untouched as the last argument, matching the position of the @Assisted parameter.
  public AuthViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), authFacadeProvider.get(), authResultContractProvider.get(), eventsManagerProvider.get(), savedStateHandle);
  }

  public static AuthViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authResultContractProvider,
      Provider<InternalAuthEventsManager> eventsManagerProvider) {
    // Resolves nothing. It only keeps the six providers for later get() calls.
    return new AuthViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, authFacadeProvider, authResultContractProvider, eventsManagerProvider);
  }

  // Builds the view model directly with every value supplied. The argument order must match
  // AuthViewModel's constructor, the saved state last.
  public static AuthViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router,
      Metrica metrica, IAuthFacade authFacade, AuthResultContract authResultContract,
      InternalAuthEventsManager eventsManager, SavedStateHandle savedStateHandle) {
    return new AuthViewModel(storeConfig, router, metrica, authFacade, authResultContract, eventsManager, savedStateHandle);
  }
}
