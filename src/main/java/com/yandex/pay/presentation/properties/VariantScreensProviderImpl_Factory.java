/*
 * Builds VariantScreensProviderImpl from no inputs: create() hands out one shared factory, while
 * get() and newInstance() each call its no-argument constructor anew.
 */
package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;

/**
 * Dagger factory for VariantScreensProviderImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantScreensProviderImpl_Factory implements Factory<VariantScreensProviderImpl> {
  @Override
  public VariantScreensProviderImpl get() {
    return newInstance();
  }

  public static VariantScreensProviderImpl_Factory create() {
    // The holder class defers making the factory until create() first runs, and class
    // initialisation makes it exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static VariantScreensProviderImpl newInstance() {
    return new VariantScreensProviderImpl();
  }

  private static final class InstanceHolder {
    private static final VariantScreensProviderImpl_Factory INSTANCE = new VariantScreensProviderImpl_Factory();
  }
}
