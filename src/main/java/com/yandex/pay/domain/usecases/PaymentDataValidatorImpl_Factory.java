/*
 * Builds PaymentDataValidatorImpl through Dagger's Factory interface from two providers: one for
 * the use case that gets the merchant id by URL, one for the base config. The constructor and the
 * static create() only store the providers. get() reads both and hands the values to newInstance,
 * the one place that calls the validator's constructor, so each get() yields a new validator.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDataValidatorImpl_Factory implements Factory<PaymentDataValidatorImpl> {
  private final Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public PaymentDataValidatorImpl_Factory(Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.getMerchantIdByUrlUseCaseProvider = getMerchantIdByUrlUseCaseProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public PaymentDataValidatorImpl get() {
    // Reads the use case provider before the config provider, the order in which newInstance and
    // the validator's constructor take them.
    return newInstance(getMerchantIdByUrlUseCaseProvider.get(), baseConfigProvider.get());
  }

  public static PaymentDataValidatorImpl_Factory create(Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new PaymentDataValidatorImpl_Factory(getMerchantIdByUrlUseCaseProvider, baseConfigProvider);
  }

  public static PaymentDataValidatorImpl newInstance(GetMerchantIdByUrlUseCase getMerchantIdByUrlUseCase,
      BaseConfig baseConfig) {
    return new PaymentDataValidatorImpl(getMerchantIdByUrlUseCase, baseConfig);
  }
}
