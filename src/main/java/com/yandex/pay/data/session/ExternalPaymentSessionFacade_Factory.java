/*
 * Dagger factory for ExternalPaymentSessionFacade, the class that ExternalSdkModule binds as
 * PaymentSessionController. It stores a provider of the session subcomponent's factory and a
 * provider of ConfigConverter. get() reads both and passes them to newInstance(), which calls the
 * facade constructor in that order.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.di.session.ExternalSessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ExternalPaymentSessionFacade from the held providers; none is read until get().
 */
public final class ExternalPaymentSessionFacade_Factory implements Factory<ExternalPaymentSessionFacade> {
  /**
   * The facade receives the ExternalSessionComponent factory rather than a built component.
   */
  private final Provider<ExternalSessionComponent.Factory> sessionComponentFactoryProvider;

  private final Provider<ConfigConverter> configConverterProvider;

  public ExternalPaymentSessionFacade_Factory(Provider<ExternalSessionComponent.Factory> sessionComponentFactoryProvider, Provider<ConfigConverter> configConverterProvider) {
    this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
    this.configConverterProvider = configConverterProvider;
  }

  @Override
  public ExternalPaymentSessionFacade get() {
    // Each call asks both providers again and yields a new facade; this class keeps none.
    return newInstance(sessionComponentFactoryProvider.get(), configConverterProvider.get());
  }

  public static ExternalPaymentSessionFacade_Factory create(Provider<ExternalSessionComponent.Factory> sessionComponentFactoryProvider, Provider<ConfigConverter> configConverterProvider) {
    return new ExternalPaymentSessionFacade_Factory(sessionComponentFactoryProvider, configConverterProvider);
  }

  public static ExternalPaymentSessionFacade newInstance(ExternalSessionComponent.Factory sessionComponentFactory, ConfigConverter configConverter) {
    return new ExternalPaymentSessionFacade(sessionComponentFactory, configConverter);
  }
}
