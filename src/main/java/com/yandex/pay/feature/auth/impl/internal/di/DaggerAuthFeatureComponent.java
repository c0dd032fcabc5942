/*
 * Builds the auth feature's object graph from one InitAuthDependencies object that the caller
 * supplies. The factory rejects a null argument and passes it to a new component, whose
 * constructor wires all providers once in initialize. Providers for the router, auth facade, store
 * config, metrica and application context call the matching getter on that dependencies object on
 * each get and throw if it returns null. The events manager, the auth feature and the auth SDK are
 * cached once per component, so the feature and every view model built through the factory share
 * one events manager.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import android.content.Context;

import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl_Factory;
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManagerImpl;
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManagerImpl_Factory;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthResultContract;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthResultContract_Factory;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel_Factory;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel_Factory_Impl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthFeatureComponent {
  private DaggerAuthFeatureComponent() {
  }

  /**
   * Each call returns a new factory, and each create call on it builds a separate component with
   * its own cached instances.
   */
  public static AuthFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AuthFeatureComponent.Factory {
    @Override
    public AuthFeatureComponent create(InitAuthDependencies initAuthDependencies) {
      // Fails at creation time instead of at the first provider get.
      Preconditions.checkNotNull(initAuthDependencies);
      return new AuthFeatureComponentImpl(initAuthDependencies);
    }
  }

  private static final class AuthFeatureComponentImpl implements AuthFeatureComponent {
    private final AuthFeatureComponentImpl authFeatureComponentImpl = this;

    private Provider<Context> getApplicationContextProvider;

    private Provider<FullscreenRouter> getRouterProvider;

    private Provider<IAuthFacade> getAuthFacadeProvider;

    private Provider<InternalAuthEventsManagerImpl> internalAuthEventsManagerImplProvider;

    private Provider<AuthFeature> bindAuthFeatureProvider;

    private Provider<YandexAuthSdk> provideAuthSdkProvider;

    private Provider<StoreConfig> getStoreConfigProvider;

    private Provider<Metrica> getMetricaProvider;

    private Provider<AuthResultContract> authResultContractProvider;

    /**
     * Kept as the concrete factory type, not a Provider, because AuthViewModel_Factory_Impl calls
     * its get with a SavedStateHandle.
     */
    private AuthViewModel_Factory authViewModelProvider;

    private Provider<AuthFeatureImpl> authFeatureImplProvider;

    private Provider<AuthViewModel.Factory> factoryProvider;

    private AuthFeatureComponentImpl(InitAuthDependencies initAuthDependenciesParam) {

      initialize(initAuthDependenciesParam);

    }

    /**
     * Assignment order matters because each factory keeps the provider reference it is given at
     * create time. Moving a line below its first use would hand a null field to that factory. For
     * example, getRouterProvider must be set before both authFeatureImplProvider and
     * authViewModelProvider are built.
     */
    private void initialize(final InitAuthDependencies initAuthDependenciesParam) {
      this.getRouterProvider = new GetRouterProvider(initAuthDependenciesParam);
      this.getAuthFacadeProvider = new GetAuthFacadeProvider(initAuthDependenciesParam);
      // DoubleCheck builds the manager on the first get and returns that instance afterwards, so
      // AuthFeatureImpl and every AuthViewModel receive the same one.
      this.internalAuthEventsManagerImplProvider = DoubleCheck.provider(InternalAuthEventsManagerImpl_Factory.create());
      this.authFeatureImplProvider = AuthFeatureImpl_Factory.create(getRouterProvider, getAuthFacadeProvider, (Provider) internalAuthEventsManagerImplProvider);
      // Without this wrapper each get on authFeatureImplProvider would go through the factory
      // again. With it, getFeature returns one AuthFeatureImpl for the life of the component.
      this.bindAuthFeatureProvider = DoubleCheck.provider((Provider) authFeatureImplProvider);
      this.getStoreConfigProvider = new GetStoreConfigProvider(initAuthDependenciesParam);
      this.getMetricaProvider = new GetMetricaProvider(initAuthDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(initAuthDependenciesParam);
      // The SDK is built from the application context on the first get and reused after that.
      this.provideAuthSdkProvider = DoubleCheck.provider(AuthFeatureModule_Companion_ProvideAuthSdkFactory.create(getApplicationContextProvider));
      // Not wrapped in DoubleCheck, so nothing here caches the contract; only the SDK behind it is
      // shared.
      this.authResultContractProvider = AuthResultContract_Factory.create(provideAuthSdkProvider);
      this.authViewModelProvider = AuthViewModel_Factory.create(getStoreConfigProvider, getRouterProvider, getMetricaProvider, getAuthFacadeProvider, authResultContractProvider, (Provider) internalAuthEventsManagerImplProvider);
      // Wraps a single adapter instance, so getAuthViewModelFactory returns the same factory
      // object on every call.
      this.factoryProvider = AuthViewModel_Factory_Impl.create(authViewModelProvider);
    }

    @Override
    public AuthFeature getFeature() {
      // On the first call this fetches the router and the auth facade from the dependencies object
      // to build the feature.
      return bindAuthFeatureProvider.get();
    }

    @Override
    public AuthViewModel.Factory getAuthViewModelFactory() {
      return factoryProvider.get();
    }

    /**
     * Each adapter below reads the dependencies object on every get and caches nothing. A null
     * from the getter throws in checkNotNullFromComponent.
     */
    private static final class GetRouterProvider implements Provider<FullscreenRouter> {
      private final InitAuthDependencies initAuthDependencies;

      GetRouterProvider(InitAuthDependencies initAuthDependencies) {
        this.initAuthDependencies = initAuthDependencies;
      }

      @Override
      public FullscreenRouter get() {
        return Preconditions.checkNotNullFromComponent(initAuthDependencies.getRouter());
      }
    }

    private static final class GetAuthFacadeProvider implements Provider<IAuthFacade> {
      private final InitAuthDependencies initAuthDependencies;

      GetAuthFacadeProvider(InitAuthDependencies initAuthDependencies) {
        this.initAuthDependencies = initAuthDependencies;
      }

      @Override
      public IAuthFacade get() {
        return Preconditions.checkNotNullFromComponent(initAuthDependencies.getAuthFacade());
      }
    }

    private static final class GetStoreConfigProvider implements Provider<StoreConfig> {
      private final InitAuthDependencies initAuthDependencies;

      GetStoreConfigProvider(InitAuthDependencies initAuthDependencies) {
        this.initAuthDependencies = initAuthDependencies;
      }

      @Override
      public StoreConfig get() {
        return Preconditions.checkNotNullFromComponent(initAuthDependencies.getStoreConfig());
      }
    }

    private static final class GetMetricaProvider implements Provider<Metrica> {
      private final InitAuthDependencies initAuthDependencies;

      GetMetricaProvider(InitAuthDependencies initAuthDependencies) {
        this.initAuthDependencies = initAuthDependencies;
      }

      @Override
      public Metrica get() {
        return Preconditions.checkNotNullFromComponent(initAuthDependencies.getMetrica());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final InitAuthDependencies initAuthDependencies;

      GetApplicationContextProvider(InitAuthDependencies initAuthDependencies) {
        this.initAuthDependencies = initAuthDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(initAuthDependencies.getApplicationContext());
      }
    }
  }
}
