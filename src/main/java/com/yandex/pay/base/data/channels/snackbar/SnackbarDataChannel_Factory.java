/*
 * Dagger factory for SnackbarDataChannel; it needs no dependencies, so one shared factory serves
 * every caller of create().
 */
package com.yandex.pay.base.data.channels.snackbar;

import dagger.internal.Factory;

/**
 * Dagger factory for SnackbarDataChannel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnackbarDataChannel_Factory implements Factory<SnackbarDataChannel> {
  // Each call makes a new channel with its own unlimited queue of snackbars.
  @Override
  public SnackbarDataChannel get() {
    return newInstance();
  }

  public static SnackbarDataChannel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarDataChannel newInstance() {
    return new SnackbarDataChannel();
  }

  // The JVM creates INSTANCE when this holder class is first used, which happens on the first
  // create() call.
  private static final class InstanceHolder {
    private static final SnackbarDataChannel_Factory INSTANCE = new SnackbarDataChannel_Factory();
  }
}
