/*
 * Exposes GetSplitMerchantDataUseCase to Dagger, built by NetworkMediationModule from a
 * BackendGetSplitMerchantDataUseCase. The constructor and create only store the backend provider.
 * Each get call reads that provider once and passes the instance to the module's provider method,
 * which decides what object is returned for the core use case type.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;
import com.yandex.pay.base.network.usecases.creditpayment.BackendGetSplitMerchantDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.provideGetSplitMerchantDataUseCase.
 */
public final class NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory implements Factory<GetSplitMerchantDataUseCase> {
  private final Provider<BackendGetSplitMerchantDataUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory(Provider<BackendGetSplitMerchantDataUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetSplitMerchantDataUseCase get() {
    return provideGetSplitMerchantDataUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory create(Provider<BackendGetSplitMerchantDataUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvideGetSplitMerchantDataUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetSplitMerchantDataUseCase provideGetSplitMerchantDataUseCase$base_release(BackendGetSplitMerchantDataUseCase backendUseCase) {
    // checkNotNullFromProvides rejects a null return from the module with a NullPointerException,
    // so a null binding shows up at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.provideGetSplitMerchantDataUseCase$base_release(backendUseCase));
  }
}
