/*
 * Supplies the checkout Authority: on each get() it asks the environment provider and passes the
 * result to the module's provideAuthority, which is exposed under the name
 * provideAuthority$bolt_prodRelease.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di;

import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CheckoutWebViewModule.provideAuthority.
 */
public final class CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory implements Factory<Authority> {
  private final Provider<Environment> environmentProvider;

  public CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Authority get() {
    // Builds a new Authority on each call; this factory keeps no cached value.
    return provideAuthority$bolt_prodRelease(environmentProvider.get());
  }

  public static CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory create(Provider<Environment> environmentProvider) {
    return new CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory(environmentProvider);
  }

  public static Authority provideAuthority$bolt_prodRelease(Environment environment) {
    // Calls through the module object's INSTANCE; checkNotNullFromProvides throws at once if the
    // module returns null, instead of handing on a null.
    return Preconditions.checkNotNullFromProvides(CheckoutWebViewModule.INSTANCE.provideAuthority$bolt_prodRelease(environment));
  }
}
