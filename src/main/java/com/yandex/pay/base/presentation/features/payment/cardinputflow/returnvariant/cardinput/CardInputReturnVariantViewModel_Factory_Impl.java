/*
 * Adapts CardInputReturnVariantViewModel_Factory to CardInputReturnVariantViewModel.Factory, whose
 * create takes the caller's SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModel_Factory_Impl implements CardInputReturnVariantViewModel.Factory {
  private final CardInputReturnVariantViewModel_Factory delegateFactory;

  CardInputReturnVariantViewModel_Factory_Impl(CardInputReturnVariantViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputReturnVariantViewModel create(SavedStateHandle handle) {
    // The handle goes unchanged to the delegate's get(handle), so the view model gets the handle
    // of whoever created it.
    return delegateFactory.get(handle);
  }

  /**
   * Static entry that wraps the adapter in a Provider returning it every time.
   */
  public static Provider<CardInputReturnVariantViewModel.Factory> create(
      CardInputReturnVariantViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputReturnVariantViewModel_Factory_Impl(delegateFactory));
  }
}
