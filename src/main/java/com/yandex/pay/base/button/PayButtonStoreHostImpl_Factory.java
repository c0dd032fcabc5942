/*
 * Builds PayButtonStoreHostImpl objects for Dagger dependency injection from eight providers, one
 * for each constructor argument. The constructor and the static create method only store the
 * providers and call none of them. Each get call then asks every provider for a value, in the
 * fixed order of the fields, and hands the values to newInstance, which calls the
 * PayButtonStoreHostImpl constructor. This class keeps no built instance, so whether two get calls
 * share a coroutine scope, metrica or other dependency depends on what the providers return.
 */
package com.yandex.pay.base.button;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataInteractor;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.PaymentDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayButtonStoreHostImpl_Factory implements Factory<PayButtonStoreHostImpl> {
  // Providers are kept rather than their values, so each dependency is looked up only when needed
  // and again on every get call.
  private final Provider<CoroutineScope> buttonScopeProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

  private final Provider<PaymentDataValidator> paymentDataValidatorProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<PublicDataInteractor> publicDataInteractorProvider;

  private final Provider<MerchantData> merchantDataProvider;

  public PayButtonStoreHostImpl_Factory(Provider<CoroutineScope> buttonScopeProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<Metrica> metricaProvider,
      Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<PaymentDataValidator> paymentDataValidatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PublicDataInteractor> publicDataInteractorProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.buttonScopeProvider = buttonScopeProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.metricaProvider = metricaProvider;
    this.buttonCashbackUseCaseProvider = buttonCashbackUseCaseProvider;
    this.paymentDataValidatorProvider = paymentDataValidatorProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.publicDataInteractorProvider = publicDataInteractorProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  // Returns a new PayButtonStoreHostImpl on every call. If any provider's get throws, the
  // exception reaches the caller and no object is built.
  @Override
  public PayButtonStoreHostImpl get() {
    return newInstance(buttonScopeProvider.get(), storeConfigProvider.get(), metricaProvider.get(), buttonCashbackUseCaseProvider.get(), paymentDataValidatorProvider.get(), authFacadeProvider.get(), publicDataInteractorProvider.get(), merchantDataProvider.get());
  }

  // Has the same effect as calling the constructor. The argument order matches the fields and must
  // stay in step with the constructor.
  public static PayButtonStoreHostImpl_Factory create(
      Provider<CoroutineScope> buttonScopeProvider, Provider<StoreConfig> storeConfigProvider,
      Provider<Metrica> metricaProvider,
      Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<PaymentDataValidator> paymentDataValidatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<PublicDataInteractor> publicDataInteractorProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new PayButtonStoreHostImpl_Factory(buttonScopeProvider, storeConfigProvider, metricaProvider, buttonCashbackUseCaseProvider, paymentDataValidatorProvider, authFacadeProvider, publicDataInteractorProvider, merchantDataProvider);
  }

  // Builds the object from values the caller already holds, without using the providers. The
  // arguments go by position to the PayButtonStoreHostImpl constructor, so their order must match
  // its parameter list.
  public static PayButtonStoreHostImpl newInstance(CoroutineScope buttonScope,
      StoreConfig storeConfig, Metrica metrica, ButtonCashbackUseCase buttonCashbackUseCase,
      PaymentDataValidator paymentDataValidator, IAuthFacade authFacade,
      PublicDataInteractor publicDataInteractor, MerchantData merchantData) {
    return new PayButtonStoreHostImpl(buttonScope, storeConfig, metrica, buttonCashbackUseCase, paymentDataValidator, authFacade, publicDataInteractor, merchantData);
  }
}
