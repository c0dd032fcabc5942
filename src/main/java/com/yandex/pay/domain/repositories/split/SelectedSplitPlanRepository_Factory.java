/*
 * Creates SelectedSplitPlanRepository for Dagger through one stateless factory object shared by
 * all callers.
 */
package com.yandex.pay.domain.repositories.split;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectedSplitPlanRepository_Factory implements Factory<SelectedSplitPlanRepository> {
  @Override
  public SelectedSplitPlanRepository get() {
    return newInstance();
  }

  public static SelectedSplitPlanRepository_Factory create() {
    // InstanceHolder makes the shared object on the first create, but get still returns a new
    // repository on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SelectedSplitPlanRepository newInstance() {
    return new SelectedSplitPlanRepository();
  }

  private static final class InstanceHolder {
    private static final SelectedSplitPlanRepository_Factory INSTANCE = new SelectedSplitPlanRepository_Factory();
  }
}
