/*
 * Supplies ButtonCashbackRepositoryImpl instances: get() reads the coroutine scopes, auth facade,
 * cashback use case and merchant data from their providers in constructor order and builds the
 * repository through newInstance. The factory holds no instance, so each get() makes a new
 * repository, and each such repository builds its own shared cashback flow with its own upstream
 * and its own requests.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.MerchantData;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ButtonCashbackRepositoryImpl_Factory implements Factory<ButtonCashbackRepositoryImpl> {
  // Supplies the scopes whose default member runs the repository's shared upstream.
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider;

  // Merchant data is read once per get() and fixed for that repository; every cashback request it
  // makes passes this same value.
  private final Provider<MerchantData> merchantDataProvider;

  public ButtonCashbackRepositoryImpl_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getButtonCashbackUseCaseProvider = getButtonCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public ButtonCashbackRepositoryImpl get() {
    return newInstance(coroutineScopesProvider.get(), authFacadeProvider.get(), getButtonCashbackUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static ButtonCashbackRepositoryImpl_Factory create(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new ButtonCashbackRepositoryImpl_Factory(coroutineScopesProvider, authFacadeProvider, getButtonCashbackUseCaseProvider, merchantDataProvider);
  }

  // Direct construction path for callers holding already-resolved dependencies, without providers.
  public static ButtonCashbackRepositoryImpl newInstance(CoroutineScopes coroutineScopes,
      IAuthFacade authFacade,
      GetButtonCashbackUseCase getButtonCashbackUseCase,
      MerchantData merchantData) {
    return new ButtonCashbackRepositoryImpl(coroutineScopes, authFacade, getButtonCashbackUseCase, merchantData);
  }
}
