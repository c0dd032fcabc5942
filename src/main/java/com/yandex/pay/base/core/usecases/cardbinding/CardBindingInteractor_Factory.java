/*
 * Builds CardBindingInteractor from eight providers, one for each constructor parameter. The
 * constructor and create() only store the providers. get() reads each provider once per call and
 * passes the results to newInstance(), which calls the interactor's constructor directly. Each
 * get() therefore returns a new interactor with its own binding state flow and metrics funnel.
 * newInstance() can also be called with ready values and no providers at all.
 */
package com.yandex.pay.base.core.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CardBindingInteractor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardBindingInteractor_Factory implements Factory<CardBindingInteractor> {
  // Supplies the dispatchers; the interactor runs its binding flow on their io dispatcher.
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider;

  private final Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider;

  private final Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider;

  // Supplies the use case that polls a binding until it yields the card id.
  private final Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider;

  private final Provider<SyncCardUseCase> syncCardUseCaseProvider;

  private final Provider<AddCardUseCase> addCardUseCaseProvider;

  // Supplies Metrica, which each new interactor wraps in its own add-card funnel.
  private final Provider<Metrica> metricaProvider;

  // Only stores the providers, so building the factory does no work until get() is called.
  public CardBindingInteractor_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider,
      Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider,
      Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider,
      Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.encryptCardDataUseCaseProvider = encryptCardDataUseCaseProvider;
    this.newCardBindingUseCaseProvider = newCardBindingUseCaseProvider;
    this.verifyCardBindingUseCaseProvider = verifyCardBindingUseCaseProvider;
    this.checkCardBindingUseCaseProvider = checkCardBindingUseCaseProvider;
    this.syncCardUseCaseProvider = syncCardUseCaseProvider;
    this.addCardUseCaseProvider = addCardUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public CardBindingInteractor get() {
    // Providers are read in the constructor's parameter order, because the Kotlin constructor is
    // positional. Keep this order if parameters are added or moved.
    return newInstance(dispatchersProvider.get(), encryptCardDataUseCaseProvider.get(), newCardBindingUseCaseProvider.get(), verifyCardBindingUseCaseProvider.get(), checkCardBindingUseCaseProvider.get(), syncCardUseCaseProvider.get(), addCardUseCaseProvider.get(), metricaProvider.get());
  }

  // Static counterpart of the constructor, with the same parameters in the same order.
  public static CardBindingInteractor_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider,
      Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider,
      Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider,
      Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CardBindingInteractor_Factory(dispatchersProvider, encryptCardDataUseCaseProvider, newCardBindingUseCaseProvider, verifyCardBindingUseCaseProvider, checkCardBindingUseCaseProvider, syncCardUseCaseProvider, addCardUseCaseProvider, metricaProvider);
  }

  // Builds the interactor from ready values and skips the providers. A new constructor parameter
  // needs a new field, a new parameter in the constructor and in create(), an extra argument in
  // get(), and an extra argument here.
  public static CardBindingInteractor newInstance(CoroutineDispatchers dispatchers, EncryptCardDataUseCase encryptCardDataUseCase, NewCardBindingUseCase newCardBindingUseCase, VerifyCardBindingUseCase verifyCardBindingUseCase, CheckCardBindingUseCase checkCardBindingUseCase, SyncCardUseCase syncCardUseCase, AddCardUseCase addCardUseCase, Metrica metrica) {
    return new CardBindingInteractor(dispatchers, encryptCardDataUseCase, newCardBindingUseCase, verifyCardBindingUseCase, checkCardBindingUseCase, syncCardUseCase, addCardUseCase, metrica);
  }
}
