/*
 * Holds one PaymentNavigationModule and asks it for the payment graph: get() delegates to the
 * static providePayment, which calls the module and throws a NullPointerException if the result is
 * null. Nothing is cached, so each get() yields a new PaymentDestination. create() does the same
 * as the constructor.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that PaymentNavigationModule puts into the map under PaymentFeature.
 */
public final class PaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final PaymentNavigationModule module;

  public PaymentNavigationModule_ProvidePaymentFactory(PaymentNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static PaymentNavigationModule_ProvidePaymentFactory create(PaymentNavigationModule module) {
    return new PaymentNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(PaymentNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
