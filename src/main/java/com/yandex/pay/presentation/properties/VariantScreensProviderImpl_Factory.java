package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VariantScreensProviderImpl from the held providers; none is read until get().
 */
public final class VariantScreensProviderImpl_Factory implements Factory<VariantScreensProviderImpl> {
  public VariantScreensProviderImpl_Factory() {
  }

  @Override
  public VariantScreensProviderImpl get() {
    return newInstance();
  }

  public static VariantScreensProviderImpl_Factory create() {
    return new VariantScreensProviderImpl_Factory();
  }

  public static VariantScreensProviderImpl newInstance() {
    return new VariantScreensProviderImpl();
  }
}
