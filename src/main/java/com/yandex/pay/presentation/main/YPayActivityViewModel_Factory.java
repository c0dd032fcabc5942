/*
 * Supplies YPayActivityViewModel instances that need a SavedStateHandle from the caller. Unlike
 * SplashViewModel_Factory, it implements no provider interface, because get() takes an argument.
 * The handle comes from the caller, while the twelve other dependencies come from stored
 * providers, each read once per get(). YPayActivityViewModel_Factory_Impl exposes this class as
 * YPayActivityViewModel.Factory, whose create(handle) forwards to get(handle).
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;
import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataObserver;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import javax.inject.Provider;

/**
 * Builds YPayActivityViewModel from the held providers; none is read until get().
 */
public final class YPayActivityViewModel_Factory {
  /**
   * Each field is final and set once, so a factory keeps the same providers for its whole life.
   * Only what they return can vary between calls.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * PayFlow has two values, WEB and NATIVE. This provider decides which one the view model is
   * built with, and it is read again on every get().
   */
  private final Provider<PayFlow> payFlowProvider;

  private final Provider<BoltTypeHolder> boltTypeHolderProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<SnackbarDataObserver> snackbarDataObserverProvider;

  /**
   * The holder is typed to FullscreenNavigator, so only a holder of that navigator type can be
   * supplied.
   */
  private final Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  /**
   * Only stores the providers. None is read here, so building the factory has no effect on any
   * dependency.
   */
  public YPayActivityViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<PayFlow> payFlowProvider, Provider<BoltTypeHolder> boltTypeHolderProvider, Provider<FormIdHolder> formIdHolderProvider, Provider<Metrica> metricaProvider, Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider, Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider, Provider<FullscreenRouter> routerProvider, Provider<SnackbarDataObserver> snackbarDataObserverProvider, Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider, Provider<IAuthFacade> authFacadeProvider, Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.payFlowProvider = payFlowProvider;
    this.boltTypeHolderProvider = boltTypeHolderProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.metricaProvider = metricaProvider;
    this.perfomanceMetricsLoggerProvider = perfomanceMetricsLoggerProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.routerProvider = routerProvider;
    this.snackbarDataObserverProvider = snackbarDataObserverProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
  }

  /**
   * Not an override: the handle is a per-call argument that no provider supplies, so each call can
   * pass a different saved state.
   */
  public YPayActivityViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes second, right after the store config, to match newInstance. The other
    // providers are each read once, in field order, so every call yields a new view model built
    // from fresh reads.
    return newInstance(storeConfigProvider.get(), savedStateHandle, payFlowProvider.get(), boltTypeHolderProvider.get(), formIdHolderProvider.get(), metricaProvider.get(), perfomanceMetricsLoggerProvider.get(), featuresFactoriesHolderProvider.get(), routerProvider.get(), snackbarDataObserverProvider.get(), navigatorHolderProvider.get(), authFacadeProvider.get(), updateCardsInitiatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order. It reads none of them.
   */
  public static YPayActivityViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<PayFlow> payFlowProvider, Provider<BoltTypeHolder> boltTypeHolderProvider, Provider<FormIdHolder> formIdHolderProvider, Provider<Metrica> metricaProvider, Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider, Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider, Provider<FullscreenRouter> routerProvider, Provider<SnackbarDataObserver> snackbarDataObserverProvider, Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider, Provider<IAuthFacade> authFacadeProvider, Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    return new YPayActivityViewModel_Factory(storeConfigProvider, payFlowProvider, boltTypeHolderProvider, formIdHolderProvider, metricaProvider, perfomanceMetricsLoggerProvider, featuresFactoriesHolderProvider, routerProvider, snackbarDataObserverProvider, navigatorHolderProvider, authFacadeProvider, updateCardsInitiatorProvider);
  }

  /**
   * Takes all thirteen dependencies already resolved, with the handle second. get() routes through
   * here, so this is the only place in the class that calls the view model's constructor.
   */
  public static YPayActivityViewModel newInstance(StoreConfig storeConfig, SavedStateHandle savedStateHandle, PayFlow payFlow, BoltTypeHolder boltTypeHolder, FormIdHolder formIdHolder, Metrica metrica, IPerfomanceLogger perfomanceMetricsLogger, FeaturesFactoriesHolder featuresFactoriesHolder, FullscreenRouter router, SnackbarDataObserver snackbarDataObserver, NavigatorHolder<FullscreenNavigator> navigatorHolder, IAuthFacade authFacade, UpdateCardsInitiator updateCardsInitiator) {
    return new YPayActivityViewModel(storeConfig, savedStateHandle, payFlow, boltTypeHolder, formIdHolder, metrica, perfomanceMetricsLogger, featuresFactoriesHolder, router, snackbarDataObserver, navigatorHolder, authFacade, updateCardsInitiator);
  }
}
