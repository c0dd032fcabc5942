/*
 * Builds ReturnVariantFeedBackViewModel from Providers of its store config, full-screen router and
 * SessionId. Nothing is fetched until get(), which reads each Provider once and passes the three
 * values, in constructor order, to newInstance(). create() and the public constructor build the
 * factory in the same way.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnVariantFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  // Read again on each get(), so a view model gets whatever SessionId the Provider gives at the
  // moment it is built.
  private final Provider<SessionId> sessionIdProvider;

  public ReturnVariantFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<SessionId> sessionIdProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  public ReturnVariantFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), sessionIdProvider.get());
  }

  public static ReturnVariantFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<SessionId> sessionIdProvider) {
    return new ReturnVariantFeedBackViewModel_Factory(storeConfigProvider, routerProvider, sessionIdProvider);
  }

  public static ReturnVariantFeedBackViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SessionId sessionId) {
    // Same order as the constructor: store config, router, session id.
    return new ReturnVariantFeedBackViewModel(storeConfig, router, sessionId);
  }
}
