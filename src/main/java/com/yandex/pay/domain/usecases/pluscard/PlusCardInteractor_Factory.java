/*
 * Builds PlusCardInteractor objects on demand: the constructor or create stores six providers, and
 * each get call asks every provider for a value and hands the results to newInstance, which calls
 * the PlusCardInteractor constructor. Nothing is resolved while the factory is built, and each get
 * call returns a new interactor.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.base.core.repositories.cards.PlusCardRepository;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusCardInteractor_Factory implements Factory<PlusCardInteractor> {
  /**
   * Providers are held instead of values so that Metrica, the card use cases and the repository
   * are fetched only when get runs; each field is final and assigned once in the constructor.
   */
  private final Provider<Metrica> metricaProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider;

  private final Provider<SyncCardUseCase> syncCardUseCaseProvider;

  private final Provider<AddCardUseCase> addCardUserCaseProvider;

  private final Provider<PlusCardRepository> plusCardRepositoryProvider;

  public PlusCardInteractor_Factory(Provider<Metrica> metricaProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUserCaseProvider,
      Provider<PlusCardRepository> plusCardRepositoryProvider) {
    this.metricaProvider = metricaProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getPlusCardCashbackUseCaseProvider = getPlusCardCashbackUseCaseProvider;
    this.syncCardUseCaseProvider = syncCardUseCaseProvider;
    this.addCardUserCaseProvider = addCardUserCaseProvider;
    this.plusCardRepositoryProvider = plusCardRepositoryProvider;
  }

  @Override
  public PlusCardInteractor get() {
    // Java evaluates these arguments left to right, so metricaProvider is asked first and
    // plusCardRepositoryProvider last; if one provider throws, the later ones are never called and
    // no interactor is built.
    return newInstance(metricaProvider.get(), getCardsUseCaseProvider.get(), getPlusCardCashbackUseCaseProvider.get(), syncCardUseCaseProvider.get(), addCardUserCaseProvider.get(), plusCardRepositoryProvider.get());
  }

  /**
   * Same parameter order as the constructor and no extra checks, so a null provider goes unnoticed
   * here and shows up only as a NullPointerException when get calls it.
   */
  public static PlusCardInteractor_Factory create(Provider<Metrica> metricaProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetPlusCardCashbackUseCase> getPlusCardCashbackUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUserCaseProvider,
      Provider<PlusCardRepository> plusCardRepositoryProvider) {
    return new PlusCardInteractor_Factory(metricaProvider, getCardsUseCaseProvider, getPlusCardCashbackUseCaseProvider, syncCardUseCaseProvider, addCardUserCaseProvider, plusCardRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the interactor without providers;
   * get goes through this method too, so the constructor call lives in one place.
   */
  public static PlusCardInteractor newInstance(Metrica metrica, GetCardsUseCase getCardsUseCase,
      GetPlusCardCashbackUseCase getPlusCardCashbackUseCase, SyncCardUseCase syncCardUseCase,
      AddCardUseCase addCardUserCase, PlusCardRepository plusCardRepository) {
    return new PlusCardInteractor(metrica, getCardsUseCase, getPlusCardCashbackUseCase, syncCardUseCase, addCardUserCase, plusCardRepository);
  }
}
