/*
 * Adapts SplashServerErrorViewModel_Factory to the nested Factory interface, with create()
 * returning the delegate's get(). The package-private constructor leaves the static create as the
 * outside entry point, and it wraps the adapter in an InstanceFactory Provider that always returns
 * it.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SplashServerErrorViewModel_Factory_Impl implements SplashServerErrorViewModel.Factory {
  private final SplashServerErrorViewModel_Factory delegateFactory;

  SplashServerErrorViewModel_Factory_Impl(SplashServerErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashServerErrorViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<SplashServerErrorViewModel.Factory> create(
      SplashServerErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplashServerErrorViewModel_Factory_Impl(delegateFactory));
  }
}
