/*
 * Builds BackendNewCardBindingUseCase instances from four providers: dispatchers, the trust API,
 * the auth facade and the trust environment. Construction only keeps the providers. get() reads
 * each one once, in that order, and passes the values to newInstance, which calls the constructor,
 * so each get() produces a separate use case. create is the static entry that wraps the providers,
 * and newInstance lets a caller build the use case from plain values.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BackendNewCardBindingUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendNewCardBindingUseCase_Factory implements Factory<BackendNewCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendNewCardBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendNewCardBindingUseCase get() {
    // No instance is cached here: two calls to get() build two use cases, though the dependencies
    // they receive are whatever the providers hand out.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendNewCardBindingUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendNewCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider);
  }

  public static BackendNewCardBindingUseCase newInstance(CoroutineDispatchers dispatchers, TrustApi api, IAuthFacade authFacade, TrustEnvironment trustEnvironment) {
    return new BackendNewCardBindingUseCase(dispatchers, api, authFacade, trustEnvironment);
  }
}
