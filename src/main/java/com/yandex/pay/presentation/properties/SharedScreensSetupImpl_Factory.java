package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SharedScreensSetupImpl from the held providers; none is read until get().
 */
public final class SharedScreensSetupImpl_Factory implements Factory<SharedScreensSetupImpl> {
  public SharedScreensSetupImpl_Factory() {
  }

  @Override
  public SharedScreensSetupImpl get() {
    return newInstance();
  }

  public static SharedScreensSetupImpl_Factory create() {
    return new SharedScreensSetupImpl_Factory();
  }

  public static SharedScreensSetupImpl newInstance() {
    return new SharedScreensSetupImpl();
  }
}
