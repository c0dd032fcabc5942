/*
 * Makes the graph factory usable through ChangeSplitCardViewModelGraph.Factory. create() takes no
 * arguments and forwards to the delegate's get(), so each call yields a new graph built from the
 * delegate's providers.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeSplitCardViewModelGraph_Factory_Impl implements ChangeSplitCardViewModelGraph.Factory {
  private final ChangeSplitCardViewModelGraph_Factory delegateFactory;

  ChangeSplitCardViewModelGraph_Factory_Impl(ChangeSplitCardViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChangeSplitCardViewModelGraph create() {
    return delegateFactory.get();
  }

  // The returned provider always gives back this same adapter.
  public static Provider<ChangeSplitCardViewModelGraph.Factory> create(ChangeSplitCardViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new ChangeSplitCardViewModelGraph_Factory_Impl(delegateFactory));
  }
}
