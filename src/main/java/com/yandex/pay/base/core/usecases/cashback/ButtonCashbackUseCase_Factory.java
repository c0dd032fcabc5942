/*
 * Supplies ButtonCashbackUseCase with its dispatchers and the button cashback repository whose
 * cashback flow the use case passes on. The constructor and create() only store the two providers.
 * get() resolves them and calls newInstance(), which calls the constructor, so each get() returns
 * a new use case.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only silences unchecked and raw type warnings; behaviour at run time is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ButtonCashbackUseCase_Factory implements Factory<ButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider;

  public ButtonCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.buttonCashbackRepositoryProvider = buttonCashbackRepositoryProvider;
  }

  @Override
  public ButtonCashbackUseCase get() {
    // Dispatchers, then the repository, in constructor order.
    return newInstance(dispatchersProvider.get(), buttonCashbackRepositoryProvider.get());
  }

  public static ButtonCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider) {
    return new ButtonCashbackUseCase_Factory(dispatchersProvider, buttonCashbackRepositoryProvider);
  }

  // Builds the use case from values already in hand.
  public static ButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      IButtonCashbackRepository buttonCashbackRepository) {
    return new ButtonCashbackUseCase(dispatchers, buttonCashbackRepository);
  }
}
