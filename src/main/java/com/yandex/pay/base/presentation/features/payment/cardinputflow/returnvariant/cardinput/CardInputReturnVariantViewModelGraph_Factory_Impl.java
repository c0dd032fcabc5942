/*
 * Puts CardInputReturnVariantViewModelGraph_Factory behind the
 * CardInputReturnVariantViewModelGraph.Factory interface. create() has no parameters and returns
 * the delegate's get(), a new graph view model per call.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModelGraph_Factory_Impl implements CardInputReturnVariantViewModelGraph.Factory {
  private final CardInputReturnVariantViewModelGraph_Factory delegateFactory;

  CardInputReturnVariantViewModelGraph_Factory_Impl(CardInputReturnVariantViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputReturnVariantViewModelGraph create() {
    return delegateFactory.get();
  }

  /**
   * Wrapped in an InstanceFactory, a Provider that always yields this same adapter.
   */
  public static Provider<CardInputReturnVariantViewModelGraph.Factory> create(
      CardInputReturnVariantViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputReturnVariantViewModelGraph_Factory_Impl(delegateFactory));
  }
}
