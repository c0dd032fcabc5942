/*
 * Builds RestartPaymentHandler from three providers that are stored at construction. Each get()
 * reads every provider once and returns a new handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestartPaymentHandler_Factory implements Factory<RestartPaymentHandler> {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<IPaymentResultRepository> resultRepositoryProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  public RestartPaymentHandler_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider,
      Provider<FormIdHolder> formIdHolderProvider) {
    this.routerProvider = routerProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.formIdHolderProvider = formIdHolderProvider;
  }

  @Override
  public RestartPaymentHandler get() {
    // Providers are read in constructor order: router, then result repository, then form id
    // holder. Whether each returns a shared or a fresh object is up to that provider.
    return newInstance(routerProvider.get(), resultRepositoryProvider.get(), formIdHolderProvider.get());
  }

  public static RestartPaymentHandler_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider,
      Provider<FormIdHolder> formIdHolderProvider) {
    return new RestartPaymentHandler_Factory(routerProvider, resultRepositoryProvider, formIdHolderProvider);
  }

  /**
   * Static, so code that already holds the three objects can build a handler without providers.
   * The argument order matches the handler's constructor.
   */
  public static RestartPaymentHandler newInstance(FullscreenRouter router,
      IPaymentResultRepository resultRepository, FormIdHolder formIdHolder) {
    return new RestartPaymentHandler(router, resultRepository, formIdHolder);
  }
}
