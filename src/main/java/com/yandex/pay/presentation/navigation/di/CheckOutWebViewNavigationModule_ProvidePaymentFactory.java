/*
 * Holds one CheckOutWebViewNavigationModule and asks it for the checkout web view graph: get()
 * delegates to the static providePayment, which calls the module and throws a NullPointerException
 * if the result is null. Nothing is cached, so each get() yields a new CheckOutWebViewDestination.
 * create() does the same as the constructor.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that CheckOutWebViewNavigationModule puts into the map under CheckOutWebViewFeature.
 */
public final class CheckOutWebViewNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final CheckOutWebViewNavigationModule module;

  public CheckOutWebViewNavigationModule_ProvidePaymentFactory(CheckOutWebViewNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static CheckOutWebViewNavigationModule_ProvidePaymentFactory create(CheckOutWebViewNavigationModule module) {
    return new CheckOutWebViewNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(CheckOutWebViewNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
