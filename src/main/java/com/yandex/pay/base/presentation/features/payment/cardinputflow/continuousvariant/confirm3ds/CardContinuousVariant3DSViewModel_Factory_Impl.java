/*
 * Puts CardContinuousVariant3DSViewModel_Factory behind the
 * CardContinuousVariant3DSViewModel.Factory interface. create() takes no arguments and returns the
 * delegate's get(), one new 3DS view model per call.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CardContinuousVariant3DSViewModel_Factory_Impl implements CardContinuousVariant3DSViewModel.Factory {
  private final CardContinuousVariant3DSViewModel_Factory delegateFactory;

  CardContinuousVariant3DSViewModel_Factory_Impl(CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardContinuousVariant3DSViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wrapped in an InstanceFactory, so the component gets a Provider that always returns this
   * adapter.
   */
  public static Provider<CardContinuousVariant3DSViewModel.Factory> create(CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardContinuousVariant3DSViewModel_Factory_Impl(delegateFactory));
  }
}
