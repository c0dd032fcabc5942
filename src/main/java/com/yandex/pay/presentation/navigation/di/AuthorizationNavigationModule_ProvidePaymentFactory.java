/*
 * Holds one AuthorizationNavigationModule and asks it for the authorization graph: get() delegates
 * to the static providePayment, which calls the module and throws a NullPointerException if the
 * result is null. Nothing is cached, so each get() yields a new AuthorizationDestination. create()
 * does the same as the constructor.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the graph that AuthorizationNavigationModule puts into the map under AuthorizationFeature.
 */
public final class AuthorizationNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final AuthorizationNavigationModule module;

  public AuthorizationNavigationModule_ProvidePaymentFactory(AuthorizationNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static AuthorizationNavigationModule_ProvidePaymentFactory create(AuthorizationNavigationModule module) {
    return new AuthorizationNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(AuthorizationNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
