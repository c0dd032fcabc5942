/*
 * Supplies CardTransactionProcessor from seven providers: the base config, the cashback use case,
 * the order-by-URL repository, the session binding use case, the start and check transaction use
 * cases, and metrica. The constructor and create() just hold the providers. get() reads all seven
 * and passes them to newInstance, the one place that calls the processor's constructor.
 */
package com.yandex.pay.domain.usecases.transaction.processors;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.network.metrica.Metrica;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CardTransactionProcessor from the held providers; none is read until get().
 */
public final class CardTransactionProcessor_Factory implements Factory<CardTransactionProcessor> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  /**
   * The same repository type from which the URL flow's payment details read the order.
   */
  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Stores the providers in the order the processor's constructor takes them; a change to that
   * constructor means updating this list, create(), get() and newInstance together.
   */
  public CardTransactionProcessor_Factory(Provider<BaseConfig> configProvider, Provider<GetCashbackUseCase> getCashbackUseCaseProvider, Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider, Provider<SessionBindingUseCase> sessionBindingUseCaseProvider, Provider<StartTrxUseCase> startTrxUseCaseProvider, Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<Metrica> metricaProvider) {
    this.configProvider = configProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public CardTransactionProcessor get() {
    // Every call resolves each provider once, from config to metrica, and builds a new processor;
    // if a provider throws, get() throws and nothing is built.
    return newInstance(configProvider.get(), getCashbackUseCaseProvider.get(), orderByUrlDetailsRepositoryProvider.get(), sessionBindingUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), metricaProvider.get());
  }

  /**
   * Static shortcut with the same parameters as the constructor.
   */
  public static CardTransactionProcessor_Factory create(Provider<BaseConfig> configProvider, Provider<GetCashbackUseCase> getCashbackUseCaseProvider, Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider, Provider<SessionBindingUseCase> sessionBindingUseCaseProvider, Provider<StartTrxUseCase> startTrxUseCaseProvider, Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<Metrica> metricaProvider) {
    return new CardTransactionProcessor_Factory(configProvider, getCashbackUseCaseProvider, orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, metricaProvider);
  }

  /**
   * Takes already resolved values, for callers that hold the dependencies themselves, and passes
   * them to the constructor unchanged and in order.
   */
  public static CardTransactionProcessor newInstance(BaseConfig config, GetCashbackUseCase getCashbackUseCase, IOrderByUrlDetailsRepository orderByUrlDetailsRepository, SessionBindingUseCase sessionBindingUseCase, StartTrxUseCase startTrxUseCase, CheckTrxUseCase checkTrxUseCase, Metrica metrica) {
    return new CardTransactionProcessor(config, getCashbackUseCase, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica);
  }
}
