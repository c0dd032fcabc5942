/*
 * Dagger factory for PaymentResultRepositoryImpl. get() and newInstance() each construct a new
 * repository, which starts out holding YPayResult.Cancelled. The factory keeps no instance between
 * calls, and create() just returns a new factory.
 */
package com.yandex.pay.data.repositories.paymentresult;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PaymentResultRepositoryImpl from the held providers; none is read until get().
 */
public final class PaymentResultRepositoryImpl_Factory implements Factory<PaymentResultRepositoryImpl> {
  public PaymentResultRepositoryImpl_Factory() {
  }

  @Override
  public PaymentResultRepositoryImpl get() {
    return newInstance();
  }

  public static PaymentResultRepositoryImpl_Factory create() {
    return new PaymentResultRepositoryImpl_Factory();
  }

  public static PaymentResultRepositoryImpl newInstance() {
    return new PaymentResultRepositoryImpl();
  }
}
