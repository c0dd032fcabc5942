/*
 * Holds one provider per CheckoutWebViewViewModel dependency and builds a view model on get(),
 * which CheckoutWebViewViewModel_Factory_Impl calls on each create(). Unlike
 * AuthSuccessLoginProcessorImpl_Factory, it implements no Factory interface; the adapter is what
 * exposes it as CheckoutWebViewViewModel.Factory. The static create wraps providers in a new
 * instance, and newInstance builds straight from ready values.
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.WebMessageHandler;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.feature.auth.api.AuthFeature;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

/**
 * Builds CheckoutWebViewViewModel from the held providers; none is read until get().
 */
public final class CheckoutWebViewViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * Whether the view model shares its router with other screens, such as the auth processor,
   * depends on how this provider is bound, not on this class.
   */
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<PayApiBaseUrl> payApiBaseUrlProvider;

  private final Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

  private final Provider<WebMessageHandler> webMessageHandlerProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<AuthFeature> authFeatureProvider;

  /**
   * If this provider is bound to AuthSuccessLoginProcessorImpl_Factory, each get() here also
   * builds a new processor, which reads a router and a pay flow of its own.
   */
  private final Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider;

  /**
   * Every parameter has a distinct type, so swapping two arguments here or in create fails to
   * compile rather than miswiring.
   */
  public CheckoutWebViewViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<PayApiBaseUrl> payApiBaseUrlProvider, Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider, Provider<WebMessageHandler> webMessageHandlerProvider, Provider<Serializer> serializerProvider, Provider<IPaymentResultRepository> paymentResultRepositoryProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider, Provider<Metrica> metricaProvider, Provider<AuthFeature> authFeatureProvider, Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.payApiBaseUrlProvider = payApiBaseUrlProvider;
    this.checkoutUrlGenerationUseCaseProvider = checkoutUrlGenerationUseCaseProvider;
    this.webMessageHandlerProvider = webMessageHandlerProvider;
    this.serializerProvider = serializerProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
    this.authFeatureProvider = authFeatureProvider;
    this.authSuccessLoginProcessorProvider = authSuccessLoginProcessorProvider;
  }

  /**
   * Reads the eleven providers once each, left to right, then constructs; each call yields a new
   * view model, while each provider decides whether its dependency is new or shared.
   */
  public CheckoutWebViewViewModel get() {
    // If a provider throws, the later providers are not read and no view model is built.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), payApiBaseUrlProvider.get(), checkoutUrlGenerationUseCaseProvider.get(), webMessageHandlerProvider.get(), serializerProvider.get(), paymentResultRepositoryProvider.get(), finishPaymentHandlerProvider.get(), metricaProvider.get(), authFeatureProvider.get(), authSuccessLoginProcessorProvider.get());
  }

  /**
   * Same as the constructor, for callers that build the factory through a static call.
   */
  public static CheckoutWebViewViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider, Provider<PayApiBaseUrl> payApiBaseUrlProvider, Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider, Provider<WebMessageHandler> webMessageHandlerProvider, Provider<Serializer> serializerProvider, Provider<IPaymentResultRepository> paymentResultRepositoryProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider, Provider<Metrica> metricaProvider, Provider<AuthFeature> authFeatureProvider, Provider<AuthSuccessLoginProcessor> authSuccessLoginProcessorProvider) {
    return new CheckoutWebViewViewModel_Factory(storeConfigProvider, routerProvider, payApiBaseUrlProvider, checkoutUrlGenerationUseCaseProvider, webMessageHandlerProvider, serializerProvider, paymentResultRepositoryProvider, finishPaymentHandlerProvider, metricaProvider, authFeatureProvider, authSuccessLoginProcessorProvider);
  }

  /**
   * Bypasses the providers: the view model gets exactly the instances passed, in the order of its
   * constructor's parameters.
   */
  public static CheckoutWebViewViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router, PayApiBaseUrl payApiBaseUrl, CheckoutUrlGenerationUseCase checkoutUrlGenerationUseCase, WebMessageHandler webMessageHandler, Serializer serializer, IPaymentResultRepository paymentResultRepository, FinishPaymentHandler finishPaymentHandler, Metrica metrica, AuthFeature authFeature, AuthSuccessLoginProcessor authSuccessLoginProcessor) {
    return new CheckoutWebViewViewModel(storeConfig, router, payApiBaseUrl, checkoutUrlGenerationUseCase, webMessageHandler, serializer, paymentResultRepository, finishPaymentHandler, metrica, authFeature, authSuccessLoginProcessor);
  }
}
