/*
 * Provides GetCartInfoFlowUseCase to the graph as a Dagger Factory. It leaves the dispatchers and
 * repository providers untouched until get(), which reads both and builds a new use case on every
 * call. create() is a static form of the constructor, and newInstance() builds the use case from
 * ready values without any provider.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases;

import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCartInfoFlowUseCase_Factory implements Factory<GetCartInfoFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  public GetCartInfoFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
  }

  @Override
  public GetCartInfoFlowUseCase get() {
    // Dispatchers come first, matching the use case's constructor.
    return newInstance(dispatchersProvider.get(), cartInfoRepositoryProvider.get());
  }

  public static GetCartInfoFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    return new GetCartInfoFlowUseCase_Factory(dispatchersProvider, cartInfoRepositoryProvider);
  }

  public static GetCartInfoFlowUseCase newInstance(CoroutineDispatchers dispatchers, CartInfoRepository cartInfoRepository) {
    return new GetCartInfoFlowUseCase(dispatchers, cartInfoRepository);
  }
}
