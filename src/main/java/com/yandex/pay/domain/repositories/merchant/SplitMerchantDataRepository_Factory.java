/*
 * Builds SplitMerchantDataRepository for Dagger from providers of its cache, its
 * GetSplitMerchantDataUseCase and the MerchantData. The providers are stored at construction and
 * read only in get, in constructor order, so the repository gets whichever objects the graph binds
 * at that moment.
 */
package com.yandex.pay.domain.repositories.merchant;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitMerchantDataRepository_Factory implements Factory<SplitMerchantDataRepository> {
  // The cache is activity-scoped, so repositories built in one activity graph share it, and a
  // value fetched once is reused.
  private final Provider<SplitMerchantDataCache> splitMerchantDataCacheProvider;

  private final Provider<GetSplitMerchantDataUseCase> getSplitMerchantDataUseCaseProvider;

  // The merchant that is passed to the use case on each request for split data that is not yet
  // cached.
  private final Provider<MerchantData> merchantDataProvider;

  public SplitMerchantDataRepository_Factory(Provider<SplitMerchantDataCache> splitMerchantDataCacheProvider,
      Provider<GetSplitMerchantDataUseCase> getSplitMerchantDataUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.splitMerchantDataCacheProvider = splitMerchantDataCacheProvider;
    this.getSplitMerchantDataUseCaseProvider = getSplitMerchantDataUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SplitMerchantDataRepository get() {
    return newInstance(splitMerchantDataCacheProvider.get(), getSplitMerchantDataUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static SplitMerchantDataRepository_Factory create(Provider<SplitMerchantDataCache> splitMerchantDataCacheProvider,
      Provider<GetSplitMerchantDataUseCase> getSplitMerchantDataUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new SplitMerchantDataRepository_Factory(splitMerchantDataCacheProvider, getSplitMerchantDataUseCaseProvider, merchantDataProvider);
  }

  // newInstance takes the three objects themselves, so it can build a repository without any
  // provider.
  public static SplitMerchantDataRepository newInstance(SplitMerchantDataCache splitMerchantDataCache,
      GetSplitMerchantDataUseCase getSplitMerchantDataUseCase,
      MerchantData merchantData) {
    return new SplitMerchantDataRepository(splitMerchantDataCache, getSplitMerchantDataUseCase, merchantData);
  }
}
