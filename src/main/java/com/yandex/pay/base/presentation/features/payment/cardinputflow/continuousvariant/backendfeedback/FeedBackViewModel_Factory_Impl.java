/*
 * Adapts FeedBackViewModel_Factory to the FeedBackViewModel.Factory interface. Its create() takes
 * no arguments and hands off to the delegate's get(), so each call gives a new view model.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class FeedBackViewModel_Factory_Impl implements FeedBackViewModel.Factory {
  private final FeedBackViewModel_Factory delegateFactory;

  FeedBackViewModel_Factory_Impl(FeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedBackViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps the adapter in an InstanceFactory, a Provider that returns this same adapter on every
   * get().
   */
  public static Provider<FeedBackViewModel.Factory> create(FeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
