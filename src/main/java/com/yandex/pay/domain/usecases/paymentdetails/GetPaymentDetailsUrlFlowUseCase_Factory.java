/*
 * Supplies GetPaymentDetailsUrlFlowUseCase from thirteen providers, one for each of the use case's
 * constructor parameters. The constructor and create() only store the providers. get() reads each
 * one, in the order of the use case's parameters, and passes the values to newInstance, which
 * calls the constructor. A change to the use case's constructor has to be made in step in three
 * lists: the fields, the factory's parameters and newInstance's parameters.
 */
package com.yandex.pay.domain.usecases.paymentdetails;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.merchant.ISplitMerchantDataRepository;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.remoteconfig.RemoteConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentDetailsUrlFlowUseCase_Factory implements Factory<GetPaymentDetailsUrlFlowUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  // Resolves the repository that execute() fills with an empty set of required fields.
  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  // Resolves the repository that execute() writes the cashback to, null included.
  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  // Resolves the repository whose missing order makes execute() return an Error.
  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider;

  // Together with the user details provider below, this decides in split() whether split is
  // offered at all.
  private final Provider<ISplitMerchantDataRepository> splitMerchantDataRepositoryProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  // Resolves the plans request whose empty or failed result gives NoScoring.
  private final Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  // Resolves the config whose flag sets the sbp option of every URL order.
  private final Provider<RemoteConfig> remoteConfigProvider;

  // Only stores the providers; no provider is read here, so building the factory does not build
  // any dependency.
  public GetPaymentDetailsUrlFlowUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<ISplitMerchantDataRepository> splitMerchantDataRepositoryProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.requestBoltCashbackUseCaseProvider = requestBoltCashbackUseCaseProvider;
    this.splitMerchantDataRepositoryProvider = splitMerchantDataRepositoryProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.getSplitPlansUseCaseProvider = getSplitPlansUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GetPaymentDetailsUrlFlowUseCase get() {
    // Each call reads all thirteen providers once and builds a new use case; if any provider's
    // get() throws, the exception reaches the caller and no use case is built.
    return newInstance(coroutineDispatchersProvider.get(), featuresFactoriesHolderProvider.get(), requiredFieldsRepositoryProvider.get(), cashbackRepositoryProvider.get(), orderByUrlDetailsRepositoryProvider.get(), requestBoltCashbackUseCaseProvider.get(), splitMerchantDataRepositoryProvider.get(), merchantDataProvider.get(), cartInfoRepositoryProvider.get(), metricaProvider.get(), getSplitPlansUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), remoteConfigProvider.get());
  }

  // Static entry with the same parameters as the constructor; it returns a new factory on each
  // call.
  public static GetPaymentDetailsUrlFlowUseCase_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<ISplitMerchantDataRepository> splitMerchantDataRepositoryProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GetPaymentDetailsUrlFlowUseCase_Factory(coroutineDispatchersProvider, featuresFactoriesHolderProvider, requiredFieldsRepositoryProvider, cashbackRepositoryProvider, orderByUrlDetailsRepositoryProvider, requestBoltCashbackUseCaseProvider, splitMerchantDataRepositoryProvider, merchantDataProvider, cartInfoRepositoryProvider, metricaProvider, getSplitPlansUseCaseProvider, getUserDetailsUseCaseProvider, remoteConfigProvider);
  }

  // Takes already resolved values, for callers that hold the dependencies themselves, and passes
  // them to the constructor unchanged and in the same order.
  public static GetPaymentDetailsUrlFlowUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      FeaturesFactoriesHolder featuresFactoriesHolder,
      RequiredFieldsRepository requiredFieldsRepository,
      CashbackRepository cashbackRepository,
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository,
      RequestBoltCashbackUseCase requestBoltCashbackUseCase,
      ISplitMerchantDataRepository splitMerchantDataRepository,
      MerchantData merchantData,
      CartInfoRepository cartInfoRepository,
      Metrica metrica,
      GetSplitPlansUseCase getSplitPlansUseCase,
      GetUserDetailsUseCase getUserDetailsUseCase,
      RemoteConfig remoteConfig) {
    return new GetPaymentDetailsUrlFlowUseCase(coroutineDispatchers, featuresFactoriesHolder, requiredFieldsRepository, cashbackRepository, orderByUrlDetailsRepository, requestBoltCashbackUseCase, splitMerchantDataRepository, merchantData, cartInfoRepository, metrica, getSplitPlansUseCase, getUserDetailsUseCase, remoteConfig);
  }
}
