/*
 * Derives the session's MerchantData from the BaseConfig that ExternalSessionComponent.Factory
 * binds when the session graph is created. Each get reads the config from its provider and returns
 * what SessionModule's companion method makes of it.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the MerchantData of SessionModule.provideMerchantData.
 */
public final class SessionModule_Companion_ProvideMerchantDataFactory implements Factory<MerchantData> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideMerchantDataFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MerchantData get() {
    return provideMerchantData(configProvider.get());
  }

  public static SessionModule_Companion_ProvideMerchantDataFactory create(Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideMerchantDataFactory(configProvider);
  }

  public static MerchantData provideMerchantData(BaseConfig config) {
    // A null MerchantData from the module method throws here, so injected code never sees null.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideMerchantData(config));
  }
}
