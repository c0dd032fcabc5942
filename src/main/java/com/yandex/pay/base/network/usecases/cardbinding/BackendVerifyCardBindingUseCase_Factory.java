/*
 * Builds BackendVerifyCardBindingUseCase instances from five providers: dispatchers, the mobile
 * payment API, the auth facade, the user details use case and the trust environment. The
 * constructor only stores the providers. get() reads each one once and passes the values to
 * newInstance, which calls the constructor, so each get() yields a new use case. create wraps
 * providers into a factory, and newInstance builds the use case from ready values.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BackendVerifyCardBindingUseCase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendVerifyCardBindingUseCase_Factory implements Factory<BackendVerifyCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<MobilePaymentApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<RequestUserDetailsUseCase> requestUserDetailsUseCaseProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  // Keeps the providers only; none is called until get().
  public BackendVerifyCardBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<MobilePaymentApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> requestUserDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.requestUserDetailsUseCaseProvider = requestUserDetailsUseCaseProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendVerifyCardBindingUseCase get() {
    // Every get() calls all five providers before the constructor runs, so a provider that throws
    // stops the build and no use case is made.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), requestUserDetailsUseCaseProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendVerifyCardBindingUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<MobilePaymentApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> requestUserDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendVerifyCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, requestUserDetailsUseCaseProvider, trustEnvironmentProvider);
  }

  // Takes the same five values as the use case's constructor, in the same order, and adds nothing
  // to them.
  public static BackendVerifyCardBindingUseCase newInstance(CoroutineDispatchers dispatchers, MobilePaymentApi api, IAuthFacade authFacade, RequestUserDetailsUseCase requestUserDetailsUseCase, TrustEnvironment trustEnvironment) {
    return new BackendVerifyCardBindingUseCase(dispatchers, api, authFacade, requestUserDetailsUseCase, trustEnvironment);
  }
}
