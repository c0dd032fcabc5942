/*
 * Holds one OneButtonPaymentNavigationModule and asks it for the one button payment graph: get()
 * delegates to the static providePayment, which calls the module and throws a NullPointerException
 * if the result is null. Nothing is cached, so each get() yields a new
 * OneButtonPaymentDestination. create() does the same as the constructor.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that OneButtonPaymentNavigationModule puts into the map under OneButtonPaymentFeature.
 */
public final class OneButtonPaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final OneButtonPaymentNavigationModule module;

  public OneButtonPaymentNavigationModule_ProvidePaymentFactory(OneButtonPaymentNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static OneButtonPaymentNavigationModule_ProvidePaymentFactory create(OneButtonPaymentNavigationModule module) {
    return new OneButtonPaymentNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(OneButtonPaymentNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
