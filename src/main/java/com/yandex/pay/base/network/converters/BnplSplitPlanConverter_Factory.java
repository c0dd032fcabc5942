/*
 * Gives Dagger instances of BnplSplitPlanConverter. create makes a new factory on each call, and
 * get and newInstance each build a fresh converter, which takes no dependencies.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BnplSplitPlanConverter from the held providers; none is read until get().
 */
public final class BnplSplitPlanConverter_Factory implements Factory<BnplSplitPlanConverter> {
  public BnplSplitPlanConverter_Factory() {
  }

  @Override
  public BnplSplitPlanConverter get() {
    return newInstance();
  }

  public static BnplSplitPlanConverter_Factory create() {
    return new BnplSplitPlanConverter_Factory();
  }

  public static BnplSplitPlanConverter newInstance() {
    return new BnplSplitPlanConverter();
  }
}
