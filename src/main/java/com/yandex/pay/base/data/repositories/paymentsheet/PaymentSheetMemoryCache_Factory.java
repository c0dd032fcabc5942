/*
 * Stateless factory kept as one shared instance in InstanceHolder, created on the first create()
 * call; get() and newInstance() still make a new PaymentSheetMemoryCache, with an empty reference,
 * on every call.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSheetMemoryCache_Factory implements Factory<PaymentSheetMemoryCache> {
  @Override
  public PaymentSheetMemoryCache get() {
    return newInstance();
  }

  public static PaymentSheetMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSheetMemoryCache newInstance() {
    return new PaymentSheetMemoryCache();
  }

  private static final class InstanceHolder {
    private static final PaymentSheetMemoryCache_Factory INSTANCE = new PaymentSheetMemoryCache_Factory();
  }
}
