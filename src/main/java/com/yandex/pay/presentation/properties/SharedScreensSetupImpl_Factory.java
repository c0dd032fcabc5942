/*
 * Builds SharedScreensSetupImpl from no inputs: create() hands out one shared factory, while get()
 * and newInstance() each construct a new instance.
 */
package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;

/**
 * Dagger factory for SharedScreensSetupImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedScreensSetupImpl_Factory implements Factory<SharedScreensSetupImpl> {
  @Override
  public SharedScreensSetupImpl get() {
    return newInstance();
  }

  public static SharedScreensSetupImpl_Factory create() {
    // The holder class defers making the factory until create() first runs, and class
    // initialisation makes it exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static SharedScreensSetupImpl newInstance() {
    return new SharedScreensSetupImpl();
  }

  private static final class InstanceHolder {
    private static final SharedScreensSetupImpl_Factory INSTANCE = new SharedScreensSetupImpl_Factory();
  }
}
