/*
 * Builds AddCardViewModelGraph from four providers, reading each one anew on every get and passing
 * the results to newInstance in constructor order. Unlike the billing contact factory, it needs no
 * runtime argument, so it implements Dagger's Factory. AddCardViewModelGraph_Factory_Impl can
 * therefore call get() with no arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import java.util.Map;

/**
 * Dagger factory for AddCardViewModelGraph.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModelGraph_Factory implements Factory<AddCardViewModelGraph> {
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  // Maps each graph class to its FeaturesGraph instance. The whole map reaches the view model as
  // one value, read from the provider at each get.
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  private final Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

  public AddCardViewModelGraph_Factory(Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.destinationsProvider = destinationsProvider;
    this.getBillingContactCandidateUseCaseProvider = getBillingContactCandidateUseCaseProvider;
  }

  @Override
  public AddCardViewModelGraph get() {
    // Each call resolves all four providers again, so the graph gets whatever the providers
    // currently supply rather than values cached in this factory.
    return newInstance(routerProvider.get(), cardBindingInteractorProvider.get(), destinationsProvider.get(), getBillingContactCandidateUseCaseProvider.get());
  }

  public static AddCardViewModelGraph_Factory create(Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider) {
    return new AddCardViewModelGraph_Factory(routerProvider, cardBindingInteractorProvider, destinationsProvider, getBillingContactCandidateUseCaseProvider);
  }

  // Builds the graph from already resolved values, in the order the constructor expects: router,
  // interactor, destinations, then the candidate use case.
  public static AddCardViewModelGraph newInstance(BottomSheetRouter router, CardBindingInteractor cardBindingInteractor, Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations, GetBillingContactCandidateUseCase getBillingContactCandidateUseCase) {
    return new AddCardViewModelGraph(router, cardBindingInteractor, destinations, getBillingContactCandidateUseCase);
  }
}
