/*
 * Supplies SbpFullPaymentTransactionProcessor instances through Dagger's Factory contract. The
 * constructor stores seven providers. Each get() call reads every one of them once and hands the
 * values to newInstance, which calls the processor's constructor. create() is the static entry a
 * component uses to obtain this factory, and newInstance() serves callers that already hold
 * resolved values. The factory keeps no instance of its own, so every get() builds a new
 * processor. Whether its dependencies are shared depends only on the providers passed in.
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
 * Builds SbpFullPaymentTransactionProcessor from the held providers; none is read until get().
 */
public final class SbpFullPaymentTransactionProcessor_Factory implements Factory<SbpFullPaymentTransactionProcessor> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is looked up only when get()
   * runs and can differ between calls if its provider is unscoped.
   */
  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Parameters follow the processor's constructor order. get(), create() and newInstance() all
   * rely on that same order, so a change here must be made in all four places.
   */
  public SbpFullPaymentTransactionProcessor_Factory(Provider<BaseConfig> baseConfigProvider, Provider<GetCashbackUseCase> getCashbackUseCaseProvider, Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider, Provider<SessionBindingUseCase> sessionBindingUseCaseProvider, Provider<StartTrxUseCase> startTrxUseCaseProvider, Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<Metrica> metricaProvider) {
    this.baseConfigProvider = baseConfigProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public SbpFullPaymentTransactionProcessor get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order.
    // If one throws, the later providers are not asked and no processor is built.
    return newInstance(baseConfigProvider.get(), getCashbackUseCaseProvider.get(), orderByUrlDetailsRepositoryProvider.get(), sessionBindingUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), metricaProvider.get());
  }

  /**
   * Only wraps the seven providers and resolves none of them.
   */
  public static SbpFullPaymentTransactionProcessor_Factory create(Provider<BaseConfig> baseConfigProvider, Provider<GetCashbackUseCase> getCashbackUseCaseProvider, Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider, Provider<SessionBindingUseCase> sessionBindingUseCaseProvider, Provider<StartTrxUseCase> startTrxUseCaseProvider, Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<Metrica> metricaProvider) {
    return new SbpFullPaymentTransactionProcessor_Factory(baseConfigProvider, getCashbackUseCaseProvider, orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, metricaProvider);
  }

  /**
   * Builds the processor with no provider lookup. get() ends here too, so this signature must
   * track the processor's constructor exactly.
   */
  public static SbpFullPaymentTransactionProcessor newInstance(BaseConfig baseConfig, GetCashbackUseCase getCashbackUseCase, IOrderByUrlDetailsRepository orderByUrlDetailsRepository, SessionBindingUseCase sessionBindingUseCase, StartTrxUseCase startTrxUseCase, CheckTrxUseCase checkTrxUseCase, Metrica metrica) {
    return new SbpFullPaymentTransactionProcessor(baseConfig, getCashbackUseCase, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica);
  }
}
