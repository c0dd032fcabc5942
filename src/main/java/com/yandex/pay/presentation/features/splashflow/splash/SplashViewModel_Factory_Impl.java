/*
 * Adapts SplashViewModel_Factory to SplashViewModel.Factory, the type SplashComponent exposes.
 * create() calls the delegate's get(), which builds a new view model each time.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SplashViewModel_Factory_Impl implements SplashViewModel.Factory {
  private final SplashViewModel_Factory delegateFactory;

  SplashViewModel_Factory_Impl(SplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<SplashViewModel.Factory> create(SplashViewModel_Factory delegateFactory) {
    // The returned provider gives back this single adapter on every get().
    return InstanceFactory.create(new SplashViewModel_Factory_Impl(delegateFactory));
  }
}
