/*
 * Adapts CardInputViewModel_Factory to CardInputViewModel.Factory, whose create takes the caller's
 * SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CardInputViewModel_Factory_Impl implements CardInputViewModel.Factory {
  private final CardInputViewModel_Factory delegateFactory;

  CardInputViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputViewModel create(SavedStateHandle handle) {
    // The handle goes unchanged to the delegate's get(handle).
    return delegateFactory.get(handle);
  }

  /**
   * The Provider hands out this same adapter every time.
   */
  public static Provider<CardInputViewModel.Factory> create(CardInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputViewModel_Factory_Impl(delegateFactory));
  }
}
