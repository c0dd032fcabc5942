/*
 * Builds BottomSheetBackendFeedBackViewModel objects from a store config, a session id and a
 * bottom-sheet router. Unlike most factories here, it does not implement Dagger's Factory; it
 * serves as the delegate of BottomSheetBackendFeedBackViewModel_Factory_Impl, whose create() calls
 * get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomSheetBackendFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  // Read at each get(), so each view model receives the session id that the provider returns at
  // that moment.
  private final Provider<SessionId> sessionIdProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public BottomSheetBackendFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<SessionId> sessionIdProvider, Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.routerProvider = routerProvider;
  }

  // Calls the three providers in the order storeConfig, sessionId, router, then constructs.
  public BottomSheetBackendFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), sessionIdProvider.get(), routerProvider.get());
  }

  public static BottomSheetBackendFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<SessionId> sessionIdProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new BottomSheetBackendFeedBackViewModel_Factory(storeConfigProvider, sessionIdProvider, routerProvider);
  }

  // No provider involved; takes the three values as they are.
  public static BottomSheetBackendFeedBackViewModel newInstance(StoreConfig storeConfig,
      SessionId sessionId, BottomSheetRouter router) {
    return new BottomSheetBackendFeedBackViewModel(storeConfig, sessionId, router);
  }
}
