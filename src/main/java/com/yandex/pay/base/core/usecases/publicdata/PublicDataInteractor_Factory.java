/*
 * Dagger factory for PublicDataInteractor, supplying the merchant data and the use case that the
 * interactor's flow calls.
 */
package com.yandex.pay.base.core.usecases.publicdata;

import com.yandex.pay.MerchantData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings across the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicDataInteractor_Factory implements Factory<PublicDataInteractor> {
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<GetPublicDataUseCase> getPublicDataUseCaseProvider;

  public PublicDataInteractor_Factory(Provider<MerchantData> merchantDataProvider,
      Provider<GetPublicDataUseCase> getPublicDataUseCaseProvider) {
    this.merchantDataProvider = merchantDataProvider;
    this.getPublicDataUseCaseProvider = getPublicDataUseCaseProvider;
  }

  // Reads both providers on each call and returns a new interactor; this class caches none,
  // whatever scope the interactor is marked with.
  @Override
  public PublicDataInteractor get() {
    return newInstance(merchantDataProvider.get(), getPublicDataUseCaseProvider.get());
  }

  public static PublicDataInteractor_Factory create(Provider<MerchantData> merchantDataProvider,
      Provider<GetPublicDataUseCase> getPublicDataUseCaseProvider) {
    return new PublicDataInteractor_Factory(merchantDataProvider, getPublicDataUseCaseProvider);
  }

  // Builds from ready values, merchant data first, as the constructor expects.
  public static PublicDataInteractor newInstance(MerchantData merchantData,
      GetPublicDataUseCase getPublicDataUseCase) {
    return new PublicDataInteractor(merchantData, getPublicDataUseCase);
  }
}
