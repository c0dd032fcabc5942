/*
 * Puts CardInputContinuousViewModelGraph_Factory behind the
 * CardInputContinuousViewModelGraph.Factory interface, whose create() takes no caller input. Each
 * create() hands off to the delegate's get() and so returns a new graph view model.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CardInputContinuousViewModelGraph_Factory_Impl implements CardInputContinuousViewModelGraph.Factory {
  private final CardInputContinuousViewModelGraph_Factory delegateFactory;

  CardInputContinuousViewModelGraph_Factory_Impl(CardInputContinuousViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputContinuousViewModelGraph create() {
    return delegateFactory.get();
  }

  /**
   * The returned Provider always yields this one adapter instance.
   */
  public static Provider<CardInputContinuousViewModelGraph.Factory> create(CardInputContinuousViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputContinuousViewModelGraph_Factory_Impl(delegateFactory));
  }
}
