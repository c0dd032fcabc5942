/*
 * Binds GetUserPaymentMethodsUseCase, under the method name providesGetUserCardsUseCase, to the
 * module companion's result for a BackendGetUserPaymentMethodsUseCase taken from a provider. Each
 * get() call resolves the backend use case anew and null-checks what the companion returns.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserPaymentMethodsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesGetUserCardsUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory implements Factory<GetUserPaymentMethodsUseCase> {
  /**
   * Supplies BackendGetUserPaymentMethodsUseCase instances on demand; this factory stores no
   * instance itself.
   */
  private final Provider<BackendGetUserPaymentMethodsUseCase> backendUseCaseProvider;

  /**
   * Only records the provider.
   */
  public NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(Provider<BackendGetUserPaymentMethodsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * The declared type is GetUserPaymentMethodsUseCase; the static method below performs the actual
   * mapping and null check.
   */
  @Override
  public GetUserPaymentMethodsUseCase get() {
    return providesGetUserCardsUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static construction path, identical to the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory create(Provider<BackendGetUserPaymentMethodsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * If the companion returns null, checkNotNullFromProvides throws a NullPointerException at this
   * call.
   */
  public static GetUserPaymentMethodsUseCase providesGetUserCardsUseCase$base_release(BackendGetUserPaymentMethodsUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserCardsUseCase$base_release(backendUseCase));
  }
}
