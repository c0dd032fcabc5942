/*
 * Builds ReturnVariantLoadingViewModel from three providers held since construction. get() reads
 * each provider anew on every call and passes the results to newInstance in the constructor's
 * order: store config, user details use case, router. create() and newInstance are static entry
 * points that skip the instance. This class caches nothing, so each get() yields a new view model,
 * while the providers decide whether dependencies are shared.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ReturnVariantLoadingViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnVariantLoadingViewModel_Factory implements Factory<ReturnVariantLoadingViewModel> {
  // Held rather than resolved, so a dependency is fetched only when a view model is built.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ReturnVariantLoadingViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider, Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ReturnVariantLoadingViewModel get() {
    return newInstance(storeConfigProvider.get(), getUserDetailsUseCaseProvider.get(), routerProvider.get());
  }

  public static ReturnVariantLoadingViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider, Provider<FullscreenRouter> routerProvider) {
    return new ReturnVariantLoadingViewModel_Factory(storeConfigProvider, getUserDetailsUseCaseProvider, routerProvider);
  }

  public static ReturnVariantLoadingViewModel newInstance(StoreConfig storeConfig, GetUserDetailsUseCase getUserDetailsUseCase, FullscreenRouter router) {
    return new ReturnVariantLoadingViewModel(storeConfig, getUserDetailsUseCase, router);
  }
}
