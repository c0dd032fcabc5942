/*
 * Builds the add-card loading view model from three providers: a store config, a user-details use
 * case and a bottom-sheet router. The constructor and create() only keep the providers, and
 * nothing is read from them until get(). Each get() pulls one value from each provider, in that
 * order, and passes them to newInstance(), so every call builds a new view model. newInstance()
 * skips the providers for callers that already hold the values.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

public final class AddCardLoadingViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public AddCardLoadingViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * All three providers are read again on each call, so a provider that hands out new objects
   * gives each view model its own dependencies.
   */
  public AddCardLoadingViewModel get() {
    return newInstance(storeConfigProvider.get(), getUserDetailsUseCaseProvider.get(), routerProvider.get());
  }

  public static AddCardLoadingViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new AddCardLoadingViewModel_Factory(storeConfigProvider, getUserDetailsUseCaseProvider, routerProvider);
  }

  public static AddCardLoadingViewModel newInstance(StoreConfig storeConfig,
      GetUserDetailsUseCase getUserDetailsUseCase, BottomSheetRouter router) {
    return new AddCardLoadingViewModel(storeConfig, getUserDetailsUseCase, router);
  }
}
