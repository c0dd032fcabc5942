/*
 * Builds a OneButtonPaymentViewModel from twelve held providers. Each get() asks every provider
 * once, left to right, and passes the results to newInstance, which calls the view model's
 * constructor. The factory is reached through OneButtonPaymentViewModel_Factory_Impl, whose
 * create() forwards here. The PaymentInteractor it takes is the interface for which
 * OneButtonPaymentModule, in the di subpackage, picks a URL-flow or cart-flow implementation from
 * the payment data.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

/**
 * Builds the one-button payment's view model, a new one on each get(), with the providers in the constructor's order.
 */
public final class OneButtonPaymentViewModel_Factory {
  /**
   * Yields the store configuration, which goes first into the view model's constructor.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<IVariantScreensProvider> variantScreensProviderProvider;

  /**
   * Metrica is a constructor argument of every provider-holding factory shown here, including the
   * finish-handler factory.
   */
  private final Provider<Metrica> metricaProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IMetadataRepository> metadataRepositoryProvider;

  /**
   * Supplies the handler type that FinishPaymentHandler_Factory constructs from six further
   * providers.
   */
  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * The default-method and payment-details use cases are separate providers, and get() asks both
   * on every call.
   */
  private final Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  /**
   * Typed as the PaymentInteractor interface, so the view model receives whichever implementation
   * the binding supplies, unchanged.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * No get() is called here, so building the factory builds no dependency, and a binding that
   * fails does so first in get().
   */
  public OneButtonPaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProviderProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IMetadataRepository> metadataRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.variantScreensProviderProvider = variantScreensProviderProvider;
    this.metricaProvider = metricaProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  /**
   * Each call constructs a new view model, while each provider's get() returns a shared or new
   * object according to its own binding. Java evaluates the arguments left to right. If the third
   * provider, getUserDetailsUseCaseProvider, throws, the nine after it are never asked and no view
   * model is built.
   */
  public OneButtonPaymentViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProviderProvider.get(), metricaProvider.get(), paymentResultRepositoryProvider.get(), metadataRepositoryProvider.get(), finishPaymentHandlerProvider.get(), authFacadeProvider.get(), getDefaultPaymentMethodUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), paymentInteractorProvider.get());
  }

  /**
   * Static counterpart of the public constructor, taking the same twelve providers in the same
   * order.
   */
  public static OneButtonPaymentViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProviderProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IMetadataRepository> metadataRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new OneButtonPaymentViewModel_Factory(storeConfigProvider, routerProvider, getUserDetailsUseCaseProvider, variantScreensProviderProvider, metricaProvider, paymentResultRepositoryProvider, metadataRepositoryProvider, finishPaymentHandlerProvider, authFacadeProvider, getDefaultPaymentMethodUseCaseProvider, getPaymentDetailsUseCaseProvider, paymentInteractorProvider);
  }

  /**
   * Builds directly from ready objects with no providers involved. Java binds the arguments by
   * position, not by name, so this order must follow the view model constructor's parameter order.
   */
  public static OneButtonPaymentViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router, GetUserDetailsUseCase getUserDetailsUseCase, IVariantScreensProvider variantScreensProvider, Metrica metrica, IPaymentResultRepository paymentResultRepository, IMetadataRepository metadataRepository, FinishPaymentHandler finishPaymentHandler, IAuthFacade authFacade, GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase, GetPaymentDetailsUseCase getPaymentDetailsUseCase, PaymentInteractor paymentInteractor) {
    return new OneButtonPaymentViewModel(storeConfig, router, getUserDetailsUseCase, variantScreensProvider, metrica, paymentResultRepository, metadataRepository, finishPaymentHandler, authFacade, getDefaultPaymentMethodUseCase, getPaymentDetailsUseCase, paymentInteractor);
  }
}
