/*
 * Supplies TrustApiImpl for dependency injection from four providers. Each get() reads every
 * provider once and builds a new instance via newInstance. The static create and newInstance make
 * the factory or the instance directly.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds TrustApiImpl from the held providers; none is read until get().
 */
public final class TrustApiImpl_Factory implements Factory<TrustApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  /**
   * Serializer comes before polling options here, mirroring TrustApiImpl's constructor.
   */
  private final Provider<Serializer> serializerProvider;

  private final Provider<PollingOptions> pollingOptionsProvider;

  public TrustApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider, Provider<PollingOptions> pollingOptionsProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.serializerProvider = serializerProvider;
    this.pollingOptionsProvider = pollingOptionsProvider;
  }

  @Override
  public TrustApiImpl get() {
    // Order must match TrustApiImpl's constructor: facade, logger, serializer, polling options; in
    // YPayApiImpl, polling options come third.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), serializerProvider.get(), pollingOptionsProvider.get());
  }

  /**
   * Builds the factory from the four providers in the same order.
   */
  public static TrustApiImpl_Factory create(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider, Provider<PollingOptions> pollingOptionsProvider) {
    return new TrustApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, serializerProvider, pollingOptionsProvider);
  }

  /**
   * Creates the instance from values already in hand, with no provider involved.
   */
  public static TrustApiImpl newInstance(NetworkFacade networkFacade, RequestsLogger requestsLogger, Serializer serializer, PollingOptions pollingOptions) {
    return new TrustApiImpl(networkFacade, requestsLogger, serializer, pollingOptions);
  }
}
