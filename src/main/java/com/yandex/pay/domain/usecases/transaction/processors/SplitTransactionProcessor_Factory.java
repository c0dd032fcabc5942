/*
 * Supplies SplitTransactionProcessor instances through Dagger's Factory contract. It holds nine
 * providers: the same seven kinds the SBP full-payment factory uses, plus a
 * FeaturesFactoriesHolder and a Serializer. None of them is read until get() is called. get()
 * reads each provider once and passes the values to newInstance, which calls the processor's
 * constructor, while create() only builds this factory. The factory holds no instance, so each
 * get() yields a new processor.
 */
package com.yandex.pay.domain.usecases.transaction.processors;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressed unchecked and rawtypes warnings concern generic Provider handling. This
 * annotation is kept only in source and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitTransactionProcessor_Factory implements Factory<SplitTransactionProcessor> {
  // Called configProvider here, although it carries the same BaseConfig type that the SBP factory
  // calls baseConfigProvider.
  private final Provider<BaseConfig> configProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  // Sits third in the parameter order, between the cashback use case and the order repository. A
  // caller passing arguments by position must keep it there.
  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  // Along with the features holder, this is one of two dependencies that the SBP full-payment
  // factory does not take.
  private final Provider<Serializer> serializerProvider;

  private final Provider<Metrica> metricaProvider;

  // The order is config, cashback, features holder, order repository, session binding, start,
  // check, serializer, metrica. That matches the processor's constructor, and create() and get()
  // forward the arguments in the same sequence.
  public SplitTransactionProcessor_Factory(Provider<BaseConfig> configProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<Serializer> serializerProvider,
      Provider<Metrica> metricaProvider) {
    this.configProvider = configProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.serializerProvider = serializerProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public SplitTransactionProcessor get() {
    // Each provider's get() runs once per call, left to right. An exception from one stops the
    // rest, and nothing is returned.
    return newInstance(configProvider.get(), getCashbackUseCaseProvider.get(), featuresFactoriesHolderProvider.get(), orderByUrlDetailsRepositoryProvider.get(), sessionBindingUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), serializerProvider.get(), metricaProvider.get());
  }

  // Resolves nothing. It only packs the nine providers into a new factory.
  public static SplitTransactionProcessor_Factory create(Provider<BaseConfig> configProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<Serializer> serializerProvider,
      Provider<Metrica> metricaProvider) {
    return new SplitTransactionProcessor_Factory(configProvider, getCashbackUseCaseProvider, featuresFactoriesHolderProvider, orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, serializerProvider, metricaProvider);
  }

  // Takes resolved values, so a caller holding every dependency can build a processor without any
  // Provider wrappers.
  public static SplitTransactionProcessor newInstance(BaseConfig config,
      GetCashbackUseCase getCashbackUseCase,
      FeaturesFactoriesHolder featuresFactoriesHolder,
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository,
      SessionBindingUseCase sessionBindingUseCase,
      StartTrxUseCase startTrxUseCase,
      CheckTrxUseCase checkTrxUseCase,
      Serializer serializer,
      Metrica metrica) {
    // All nine arguments reach the constructor in the order the parameters list them.
    return new SplitTransactionProcessor(config, getCashbackUseCase, featuresFactoriesHolder, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, serializer, metrica);
  }
}
