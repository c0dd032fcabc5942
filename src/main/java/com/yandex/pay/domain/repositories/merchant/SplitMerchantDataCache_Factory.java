/*
 * Creates SplitMerchantDataCache for Dagger. The cache takes no dependencies, so one shared
 * factory object serves every caller.
 */
package com.yandex.pay.domain.repositories.merchant;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitMerchantDataCache_Factory implements Factory<SplitMerchantDataCache> {
  @Override
  public SplitMerchantDataCache get() {
    return newInstance();
  }

  public static SplitMerchantDataCache_Factory create() {
    // Every create returns the same holder-made factory, but get still makes a new cache on each
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static SplitMerchantDataCache newInstance() {
    return new SplitMerchantDataCache();
  }

  private static final class InstanceHolder {
    private static final SplitMerchantDataCache_Factory INSTANCE = new SplitMerchantDataCache_Factory();
  }
}
