/*
 * Lets Dagger obtain GetMerchantIdByUrlUseCase by calling the NetworkMediationModule provider
 * method with a BackendGetMerchantIdByUrlUseCase. The constructor and create only keep the backend
 * provider. get reads that provider and passes the result to the static method, so no backend use
 * case is requested until get is called. The static method can also be called directly with a
 * ready backend use case.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideGetMerchantIdByUrlUseCase.
 */
public final class NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory implements Factory<GetMerchantIdByUrlUseCase> {
  private final Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory(Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetMerchantIdByUrlUseCase get() {
    return provideGetMerchantIdByUrlUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory create(Provider<BackendGetMerchantIdByUrlUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetMerchantIdByUrlUseCase provideGetMerchantIdByUrlUseCase$base_release(BackendGetMerchantIdByUrlUseCase backendUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetMerchantIdByUrlUseCase$base_release(backendUseCase));
  }
}
