/*
 * Builds BackendCheckCardBindingUseCase instances from five providers, one per constructor
 * argument. The providers are only held at construction. Each get() reads every provider once, in
 * constructor order, and hands the values to newInstance, which calls the constructor. So every
 * get() yields a new use case and no instance is kept here. create is the static way to make the
 * factory, and newInstance builds a use case straight from ready values without any provider.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BackendCheckCardBindingUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendCheckCardBindingUseCase_Factory implements Factory<BackendCheckCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  private final Provider<Metrica> metricaProvider;

  // Only stores the providers; nothing is resolved until get().
  public BackendCheckCardBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public BackendCheckCardBindingUseCase get() {
    // The argument order matches the constructor of BackendCheckCardBindingUseCase: dispatchers,
    // api, auth facade, trust environment, then metrica.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get(), metricaProvider.get());
  }

  public static BackendCheckCardBindingUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<Metrica> metricaProvider) {
    return new BackendCheckCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider, metricaProvider);
  }

  public static BackendCheckCardBindingUseCase newInstance(CoroutineDispatchers dispatchers, TrustApi api, IAuthFacade authFacade, TrustEnvironment trustEnvironment, Metrica metrica) {
    return new BackendCheckCardBindingUseCase(dispatchers, api, authFacade, trustEnvironment, metrica);
  }
}
