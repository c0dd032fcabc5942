/*
 * Builds PaymentViewModel from twenty-seven providers, the widest set in this document. get() asks
 * each provider once, left to right, and hands the results to newInstance, which calls the view
 * model's constructor by position. The class implements no interface, so callers reach get() by
 * this type rather than as a Provider. Its inputs include a FinishPaymentHandler, which
 * FinishPaymentHandler_Factory builds, and a PaymentInteractor, the interface whose implementation
 * OneButtonPaymentModule picks from the payment data.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.repositories.split.ISelectedSplitPlanRepository;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataEmitter;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds PaymentViewModel from its held providers; none is read until get().
 */
public final class PaymentViewModel_Factory {
  /**
   * The store configuration is the first constructor argument, as in the one-button and 3DS
   * view-model factories.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  /**
   * The router is asked second and has the same FullscreenRouter type that the other factories
   * here take.
   */
  private final Provider<FullscreenRouter> routerProvider;

  /**
   * Supplies the IPerfomanceLogger that goes third into the view model.
   */
  private final Provider<IPerfomanceLogger> performanceMetricsLoggerProvider;

  private final Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * IAuthFacade is also taken by the one-button view model factory.
   */
  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * The Plus card has two distinct funnel types, one of them for top-ups, and each gets its own
   * provider and constructor slot.
   */
  private final Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider;

  private final Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider;

  /**
   * PaymentViewModelIntents.kt gives this view model a networkConnectionCollector helper.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * The default-method and user-details use cases are the same two types that
   * OneButtonPaymentViewModel_Factory takes.
   */
  private final Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * This is the GetPaymentDetailsUseCase type that paymentDetailsFlow in
   * PaymentViewModelIntents.kt takes, alongside a flow of nullable payment methods.
   */
  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

  private final Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider;

  /**
   * Provides the IMetadataRepository that newInstance passes on under the name metadataProvider.
   */
  private final Provider<IMetadataRepository> metadataProviderProvider;

  /**
   * This is the same IPaymentResultRepository type that FinishPaymentHandler_Factory hands to the
   * handler as resultRepository.
   */
  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<ISelectedSplitPlanRepository> selectedSplitPlanRepositoryProvider;

  /**
   * Typed as the PaymentInteractor interface, so whichever implementation the binding supplies
   * reaches the view model unchanged.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * Supplies the handler that FinishPaymentHandler_Factory constructs from six further providers.
   */
  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  /**
   * A single provider yields the whole map keyed by FeaturesGraph subclasses, so get() obtains
   * every destination in one call. Because keys are Class<? extends FeaturesGraph>, each graph
   * type maps to at most one FeaturesGraph value. An empty map is passed on unchanged.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  /**
   * Together with the two funnels, PlusCardInteractor makes three separate Plus card inputs to the
   * view model.
   */
  private final Provider<PlusCardInteractor> plusCardInteractorProvider;

  /**
   * Kept apart from the default-method use case held above, and both are asked on every get().
   */
  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  /**
   * The split inputs are this use case, the selected-plan repository and GetCreditDataUseCase,
   * each held as a separate provider.
   */
  private final Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  /**
   * This is the last constructor argument. Adding a dependency means extending the fields, the
   * constructor, get(), create(), newInstance() and the view model's constructor, all in matching
   * order.
   */
  private final Provider<SnackbarDataEmitter> snackbarDataEmitterProvider;

  /**
   * A binding that would fail therefore fails first in get(), not when the factory is made.
   */
  public PaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IPerfomanceLogger> performanceMetricsLoggerProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider,
      Provider<Metrica> metricaProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider,
      Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider,
      Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider,
      Provider<IMetadataRepository> metadataProviderProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<ISelectedSplitPlanRepository> selectedSplitPlanRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<PlusCardInteractor> plusCardInteractorProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<SnackbarDataEmitter> snackbarDataEmitterProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.performanceMetricsLoggerProvider = performanceMetricsLoggerProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.selectSbpTokenUseCaseProvider = selectSbpTokenUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.plusCardMetricaFunnelProvider = plusCardMetricaFunnelProvider;
    this.plusCardTopUpMetricaFunnelProvider = plusCardTopUpMetricaFunnelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getBillingContactCandidateUseCaseProvider = getBillingContactCandidateUseCaseProvider;
    this.getCreditDataUseCaseProvider = getCreditDataUseCaseProvider;
    this.metadataProviderProvider = metadataProviderProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.selectedSplitPlanRepositoryProvider = selectedSplitPlanRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.destinationsProvider = destinationsProvider;
    this.plusCardInteractorProvider = plusCardInteractorProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.isChangeSplitCardNeededUseCaseProvider = isChangeSplitCardNeededUseCaseProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.snackbarDataEmitterProvider = snackbarDataEmitterProvider;
  }

  /**
   * Returns a new PaymentViewModel on each call. The provider calls run in argument order, from
   * storeConfigProvider to snackbarDataEmitterProvider. If the fourteenth,
   * getPaymentDetailsUseCaseProvider, throws, the thirteen before it have already been asked, the
   * thirteen after it never are, and no view model is built. Each provider's binding decides
   * whether it returns a shared or a new object.
   */
  public PaymentViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), performanceMetricsLoggerProvider.get(), featuresFactoriesHolderProvider.get(), selectCardUseCaseProvider.get(), selectSbpTokenUseCaseProvider.get(), metricaProvider.get(), authFacadeProvider.get(), plusCardMetricaFunnelProvider.get(), plusCardTopUpMetricaFunnelProvider.get(), networkConnectionProvider.get(), getDefaultPaymentMethodUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), getBillingContactCandidateUseCaseProvider.get(), getCreditDataUseCaseProvider.get(), metadataProviderProvider.get(), paymentResultRepositoryProvider.get(), selectedSplitPlanRepositoryProvider.get(), paymentInteractorProvider.get(), finishPaymentHandlerProvider.get(), destinationsProvider.get(), plusCardInteractorProvider.get(), getPaymentMethodsUseCaseProvider.get(), isChangeSplitCardNeededUseCaseProvider.get(), cashbackRepositoryProvider.get(), snackbarDataEmitterProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same twenty-seven parameters in the same order
   * and no checks added.
   */
  public static PaymentViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IPerfomanceLogger> performanceMetricsLoggerProvider,
      Provider<FeaturesFactoriesHolder> featuresFactoriesHolderProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<SelectSbpTokenUseCase> selectSbpTokenUseCaseProvider,
      Provider<Metrica> metricaProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PlusCardMetricaFunnel> plusCardMetricaFunnelProvider,
      Provider<PlusCardTopUpMetricaFunnel> plusCardTopUpMetricaFunnelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GetDefaultPaymentMethodUseCase> getDefaultPaymentMethodUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider,
      Provider<GetCreditDataUseCase> getCreditDataUseCaseProvider,
      Provider<IMetadataRepository> metadataProviderProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<ISelectedSplitPlanRepository> selectedSplitPlanRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<PlusCardInteractor> plusCardInteractorProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<IsChangeSplitCardNeededUseCase> isChangeSplitCardNeededUseCaseProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<SnackbarDataEmitter> snackbarDataEmitterProvider) {
    // Every provider parameter has a different type argument, and Java generics are invariant, so
    // misordering two providers here fails to compile.
    return new PaymentViewModel_Factory(storeConfigProvider, routerProvider, performanceMetricsLoggerProvider, featuresFactoriesHolderProvider, selectCardUseCaseProvider, selectSbpTokenUseCaseProvider, metricaProvider, authFacadeProvider, plusCardMetricaFunnelProvider, plusCardTopUpMetricaFunnelProvider, networkConnectionProvider, getDefaultPaymentMethodUseCaseProvider, getUserDetailsUseCaseProvider, getPaymentDetailsUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCreditDataUseCaseProvider, metadataProviderProvider, paymentResultRepositoryProvider, selectedSplitPlanRepositoryProvider, paymentInteractorProvider, finishPaymentHandlerProvider, destinationsProvider, plusCardInteractorProvider, getPaymentMethodsUseCaseProvider, isChangeSplitCardNeededUseCaseProvider, cashbackRepositoryProvider, snackbarDataEmitterProvider);
  }

  /**
   * Builds from ready objects with no providers. The arguments map by position onto
   * PaymentViewModel's constructor, so its parameter order must be mirrored here: storeConfig
   * first and snackbarDataEmitter last.
   */
  public static PaymentViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router,
      IPerfomanceLogger performanceMetricsLogger,
      FeaturesFactoriesHolder featuresFactoriesHolder,
      SelectCardUseCase selectCardUseCase,
      SelectSbpTokenUseCase selectSbpTokenUseCase,
      Metrica metrica,
      IAuthFacade authFacade,
      PlusCardMetricaFunnel plusCardMetricaFunnel,
      PlusCardTopUpMetricaFunnel plusCardTopUpMetricaFunnel,
      NetworkConnection networkConnection,
      GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase,
      GetUserDetailsUseCase getUserDetailsUseCase,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      GetBillingContactCandidateUseCase getBillingContactCandidateUseCase,
      GetCreditDataUseCase getCreditDataUseCase,
      IMetadataRepository metadataProvider,
      IPaymentResultRepository paymentResultRepository,
      ISelectedSplitPlanRepository selectedSplitPlanRepository,
      PaymentInteractor paymentInteractor,
      FinishPaymentHandler finishPaymentHandler,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations,
      PlusCardInteractor plusCardInteractor,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      IsChangeSplitCardNeededUseCase isChangeSplitCardNeededUseCase,
      CashbackRepository cashbackRepository,
      SnackbarDataEmitter snackbarDataEmitter) {
    // Passes every parameter on unchanged and in the same order, including the destinations map as
    // received.
    return new PaymentViewModel(storeConfig, router, performanceMetricsLogger, featuresFactoriesHolder, selectCardUseCase, selectSbpTokenUseCase, metrica, authFacade, plusCardMetricaFunnel, plusCardTopUpMetricaFunnel, networkConnection, getDefaultPaymentMethodUseCase, getUserDetailsUseCase, getPaymentDetailsUseCase, getBillingContactCandidateUseCase, getCreditDataUseCase, metadataProvider, paymentResultRepository, selectedSplitPlanRepository, paymentInteractor, finishPaymentHandler, destinations, plusCardInteractor, getPaymentMethodsUseCase, isChangeSplitCardNeededUseCase, cashbackRepository, snackbarDataEmitter);
  }
}
