/*
 * Dagger factory for CreatePaymentSheetUseCase, handing it coroutine dispatchers and the
 * BaseConfig.
 */
package com.yandex.pay.base.core.usecases.paymentsheet;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CreatePaymentSheetUseCase from the held providers; none is read until get().
 */
public final class CreatePaymentSheetUseCase_Factory implements Factory<CreatePaymentSheetUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BaseConfig> configProvider;

  public CreatePaymentSheetUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BaseConfig> configProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call reads both providers and builds a new use case, so every instance gets whatever
   * BaseConfig the provider returns at that moment.
   */
  @Override
  public CreatePaymentSheetUseCase get() {
    return newInstance(dispatchersProvider.get(), configProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static CreatePaymentSheetUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BaseConfig> configProvider) {
    return new CreatePaymentSheetUseCase_Factory(dispatchersProvider, configProvider);
  }

  /**
   * Takes ready values instead of providers; the order is dispatchers, then config, matching the
   * constructor.
   */
  public static CreatePaymentSheetUseCase newInstance(CoroutineDispatchers dispatchers, BaseConfig config) {
    return new CreatePaymentSheetUseCase(dispatchers, config);
  }
}
