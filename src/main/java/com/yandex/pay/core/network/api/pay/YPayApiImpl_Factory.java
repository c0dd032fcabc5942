/*
 * Supplies YPayApiImpl for dependency injection from four providers. Each get() reads every
 * provider once and builds a new instance through newInstance. The static create and newInstance
 * make the factory or the instance directly.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds YPayApiImpl from the held providers; none is read until get().
 */
public final class YPayApiImpl_Factory implements Factory<YPayApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  /**
   * Polling settings for checkTransaction, passed through unchanged.
   */
  private final Provider<PollingOptions> pollingOptionsProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<PollingOptions> pollingOptionsProvider, Provider<Serializer> serializerProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.pollingOptionsProvider = pollingOptionsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayApiImpl get() {
    // Argument order follows YPayApiImpl's constructor: facade, logger, polling options, then
    // serializer; TrustApiImpl takes the last two the other way round.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), pollingOptionsProvider.get(), serializerProvider.get());
  }

  /**
   * Builds the factory from the same four providers the constructor takes.
   */
  public static YPayApiImpl_Factory create(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<PollingOptions> pollingOptionsProvider, Provider<Serializer> serializerProvider) {
    return new YPayApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, pollingOptionsProvider, serializerProvider);
  }

  /**
   * Creates the instance from values already in hand, with no provider involved.
   */
  public static YPayApiImpl newInstance(NetworkFacade networkFacade, RequestsLogger requestsLogger, PollingOptions pollingOptions, Serializer serializer) {
    return new YPayApiImpl(networkFacade, requestsLogger, pollingOptions, serializer);
  }
}
