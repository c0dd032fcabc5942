/*
 * Creates IsChangeSplitCardNeededUseCase from three providers: the coroutine dispatchers, the
 * holder of feature factories, and the use case that gets the current default card. The providers
 * are stored by the constructor or by the static create() and are read only inside get(). get()
 * passes their values straight to newInstance, which calls the constructor with the arguments in
 * the same order, so the field order here follows the use case's parameter list.
 */
package com.yandex.pay.domain.usecases.creditpayment;

import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsChangeSplitCardNeededUseCase_Factory implements Factory<IsChangeSplitCardNeededUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

  public IsChangeSplitCardNeededUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.getCurrentDefaultCardUseCaseProvider = getCurrentDefaultCardUseCaseProvider;
  }

  @Override
  public IsChangeSplitCardNeededUseCase get() {
    // A new use case comes out of every call and the factory caches none, so any sharing must come
    // from the scope of the providers' bindings.
    return newInstance(coroutineDispatchersProvider.get(), featuresFactoriesHolderProvider.get(), getCurrentDefaultCardUseCaseProvider.get());
  }

  public static IsChangeSplitCardNeededUseCase_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider) {
    return new IsChangeSplitCardNeededUseCase_Factory(coroutineDispatchersProvider, featuresFactoriesHolderProvider, getCurrentDefaultCardUseCaseProvider);
  }

  public static IsChangeSplitCardNeededUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      FeaturesFactoriesHolder featuresFactoriesHolder,
      GetCurrentDefaultCardUseCase getCurrentDefaultCardUseCase) {
    return new IsChangeSplitCardNeededUseCase(coroutineDispatchers, featuresFactoriesHolder, getCurrentDefaultCardUseCase);
  }
}
