/*
 * Constructs a SessionIdGenerator from MerchantData. get() pulls the current value from the
 * provider on every call and passes it to newInstance, so each generator is bound to whatever the
 * provider returned at that moment. newInstance lets a caller that already holds MerchantData skip
 * the provider.
 */
package com.yandex.pay.session;

import com.yandex.pay.MerchantData;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SessionIdGenerator from the held providers; none is read until get().
 */
public final class SessionIdGenerator_Factory implements Factory<SessionIdGenerator> {
  private final Provider<MerchantData> merchantDataProvider;

  public SessionIdGenerator_Factory(Provider<MerchantData> merchantDataProvider) {
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SessionIdGenerator get() {
    return newInstance(merchantDataProvider.get());
  }

  public static SessionIdGenerator_Factory create(Provider<MerchantData> merchantDataProvider) {
    return new SessionIdGenerator_Factory(merchantDataProvider);
  }

  public static SessionIdGenerator newInstance(MerchantData merchantData) {
    return new SessionIdGenerator(merchantData);
  }
}
