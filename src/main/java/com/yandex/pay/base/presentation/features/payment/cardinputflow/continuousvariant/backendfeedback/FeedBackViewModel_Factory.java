/*
 * Builds FeedBackViewModel from four javax.inject Providers, one per constructor argument. The
 * constructor and create() only store the Providers. get() reads every Provider again and passes
 * the values to newInstance(), which calls the view model's constructor.
 * FeedBackViewModel_Factory_Impl wraps this class, so the assisted factory's create() ends up
 * here.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

/**
 * Builds the continuous variant's backend feedback view model, a new one on each get().
 */
public final class FeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<IVariantScreensProvider> variantScreensProviderProvider;

  /**
   * No Provider is called here, so building the factory fetches nothing. Values are taken later,
   * one set per get().
   */
  public FeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<IVariantScreensProvider> variantScreensProviderProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.variantScreensProviderProvider = variantScreensProviderProvider;
  }

  public FeedBackViewModel get() {
    // The argument order must match newInstance and the view model's constructor: store config,
    // router, binding interactor, screens provider. Whatever scope each Provider has decides
    // whether two view models share, for example, one interactor.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingInteractorProvider.get(), variantScreensProviderProvider.get());
  }

  /**
   * Static entry that does the same as the public constructor.
   */
  public static FeedBackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<IVariantScreensProvider> variantScreensProviderProvider) {
    return new FeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, variantScreensProviderProvider);
  }

  /**
   * Builds straight from ready values, with no Providers involved.
   */
  public static FeedBackViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router, CardBindingInteractor cardBindingInteractor, IVariantScreensProvider variantScreensProvider) {
    return new FeedBackViewModel(storeConfig, router, cardBindingInteractor, variantScreensProvider);
  }
}
