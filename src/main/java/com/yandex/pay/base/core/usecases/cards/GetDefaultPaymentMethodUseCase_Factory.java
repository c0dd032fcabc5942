/*
 * Supplies GetDefaultPaymentMethodUseCase with its dispatchers and the default payment method
 * repository whose state flow it maps. Each get() resolves both providers and passes them to
 * newInstance(), which calls the constructor. Repeated calls therefore give separate use case
 * objects over whatever repository the provider returns.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetDefaultPaymentMethodUseCase from the held providers; none is read until get().
 */
public final class GetDefaultPaymentMethodUseCase_Factory implements Factory<GetDefaultPaymentMethodUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider;

  public GetDefaultPaymentMethodUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
  }

  @Override
  public GetDefaultPaymentMethodUseCase get() {
    // Dispatchers, then the repository, as the constructor takes them.
    return newInstance(dispatchersProvider.get(), defaultUserPaymentMethodRepositoryProvider.get());
  }

  public static GetDefaultPaymentMethodUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<DefaultUserPaymentMethodRepository> defaultUserPaymentMethodRepositoryProvider) {
    return new GetDefaultPaymentMethodUseCase_Factory(dispatchersProvider, defaultUserPaymentMethodRepositoryProvider);
  }

  /**
   * Builds the use case from values already in hand, with no providers.
   */
  public static GetDefaultPaymentMethodUseCase newInstance(CoroutineDispatchers dispatchers, DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository) {
    return new GetDefaultPaymentMethodUseCase(dispatchers, defaultUserPaymentMethodRepository);
  }
}
