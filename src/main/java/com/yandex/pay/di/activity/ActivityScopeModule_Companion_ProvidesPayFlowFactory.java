/*
 * Dagger factory that yields PayFlow by handing the activity's PaymentData to
 * ActivityScopeModule.providesPayFlow on the module's companion, so no module instance is held.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.presentation.main.PayFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PayFlow of ActivityScopeModule.providesPayFlow.
 */
public final class ActivityScopeModule_Companion_ProvidesPayFlowFactory implements Factory<PayFlow> {
  private final Provider<PaymentData> paymentDataProvider;

  public ActivityScopeModule_Companion_ProvidesPayFlowFactory(Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PayFlow get() {
    return providesPayFlow(paymentDataProvider.get());
  }

  public static ActivityScopeModule_Companion_ProvidesPayFlowFactory create(Provider<PaymentData> paymentDataProvider) {
    return new ActivityScopeModule_Companion_ProvidesPayFlowFactory(paymentDataProvider);
  }

  public static PayFlow providesPayFlow(PaymentData paymentData) {
    // checkNotNullFromProvides throws NullPointerException if the provider method returned null;
    // otherwise the PayFlow passes through. Each get() reads paymentDataProvider anew.
    return Preconditions.checkNotNullFromProvides(ActivityScopeModule.Companion.providesPayFlow(paymentData));
  }
}
