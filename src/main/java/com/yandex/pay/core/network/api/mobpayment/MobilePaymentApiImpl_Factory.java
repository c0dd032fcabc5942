/*
 * Supplies MobilePaymentApiImpl for dependency injection. The factory holds one provider per
 * constructor argument, and each get() pulls one value from each and passes them to newInstance,
 * so every call builds a new instance.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MobilePaymentApiImpl from the held providers; none is read until get().
 */
public final class MobilePaymentApiImpl_Factory implements Factory<MobilePaymentApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentApiImpl get() {
    // Arguments follow MobilePaymentApiImpl's constructor order: network facade, requests logger,
    // serializer.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), serializerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static MobilePaymentApiImpl_Factory create(Provider<NetworkFacade> networkFacadeProvider, Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider) {
    return new MobilePaymentApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, serializerProvider);
  }

  /**
   * Builds the instance straight from values already in hand, without any provider.
   */
  public static MobilePaymentApiImpl newInstance(NetworkFacade networkFacade, RequestsLogger requestsLogger, Serializer serializer) {
    return new MobilePaymentApiImpl(networkFacade, requestsLogger, serializer);
  }
}
