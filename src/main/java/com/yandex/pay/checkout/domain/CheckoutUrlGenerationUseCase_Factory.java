/*
 * Builds CheckoutUrlGenerationUseCase objects for Dagger. The constructor only stores one Provider
 * per dependency. Each get() call asks all eight providers for a value and passes them to
 * newInstance, which calls the use case constructor. The static create and newInstance let a
 * component either keep a reusable factory or build the use case from values it already holds. The
 * eight final provider references are the only state, so one factory can serve any number of get()
 * calls.
 */
package com.yandex.pay.checkout.domain;

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger use this class wherever a Provider of the use case is expected.
 */
public final class CheckoutUrlGenerationUseCase_Factory implements Factory<CheckoutUrlGenerationUseCase> {
  /**
   * Fields keep providers rather than values, so no dependency is resolved while the factory is
   * being built.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PayApiBaseUrl> baseUrlProvider;

  private final Provider<Authority> authorityProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<WebPaymentSheetConverter> webPaymentSheetConverterProvider;

  public CheckoutUrlGenerationUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PayApiBaseUrl> baseUrlProvider,
      Provider<Authority> authorityProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<Serializer> serializerProvider,
      Provider<SessionId> sessionIdProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<WebPaymentSheetConverter> webPaymentSheetConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.authorityProvider = authorityProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.serializerProvider = serializerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.webPaymentSheetConverterProvider = webPaymentSheetConverterProvider;
  }

  @Override
  public CheckoutUrlGenerationUseCase get() {
    // The providers are queried in field order on every call. Whether two calls share a dependency
    // instance depends on how each provider is scoped, not on this method.
    return newInstance(dispatchersProvider.get(), baseUrlProvider.get(), authorityProvider.get(), authFacadeProvider.get(), serializerProvider.get(), sessionIdProvider.get(), paymentSheetRepositoryProvider.get(), webPaymentSheetConverterProvider.get());
  }

  /**
   * This only wraps the given providers; nothing is resolved until get() runs.
   */
  public static CheckoutUrlGenerationUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PayApiBaseUrl> baseUrlProvider,
      Provider<Authority> authorityProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<Serializer> serializerProvider,
      Provider<SessionId> sessionIdProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<WebPaymentSheetConverter> webPaymentSheetConverterProvider) {
    return new CheckoutUrlGenerationUseCase_Factory(dispatchersProvider, baseUrlProvider, authorityProvider, authFacadeProvider, serializerProvider, sessionIdProvider, paymentSheetRepositoryProvider, webPaymentSheetConverterProvider);
  }

  /**
   * The parameters keep the same order as get() passes them and as the use case constructor takes
   * them.
   */
  public static CheckoutUrlGenerationUseCase newInstance(CoroutineDispatchers dispatchers,
      PayApiBaseUrl baseUrl, Authority authority, IAuthFacade authFacade, Serializer serializer,
      SessionId sessionId, IPaymentSheetRepository paymentSheetRepository,
      WebPaymentSheetConverter webPaymentSheetConverter) {
    return new CheckoutUrlGenerationUseCase(dispatchers, baseUrl, authority, authFacade, serializer, sessionId, paymentSheetRepository, webPaymentSheetConverter);
  }
}
