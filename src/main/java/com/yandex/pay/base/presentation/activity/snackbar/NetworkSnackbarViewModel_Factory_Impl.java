/*
 * Adapts NetworkSnackbarViewModel_Factory to the NetworkSnackbarViewModel.Factory interface.
 * create() forwards to the delegate's get(), so each call yields whatever the delegate builds.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NetworkSnackbarViewModel_Factory_Impl implements NetworkSnackbarViewModel.Factory {
  private final NetworkSnackbarViewModel_Factory delegateFactory;

  NetworkSnackbarViewModel_Factory_Impl(NetworkSnackbarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NetworkSnackbarViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NetworkSnackbarViewModel.Factory> create(
      NetworkSnackbarViewModel_Factory delegateFactory) {
    // The adapter is wrapped once in an InstanceFactory, so every get() on the returned Provider
    // hands back this same adapter.
    return InstanceFactory.create(new NetworkSnackbarViewModel_Factory_Impl(delegateFactory));
  }
}
