/*
 * Dagger Factory for RemoveContactUseCase. It stores one Provider per constructor argument, and
 * each get() pulls a value from every Provider and passes them in constructor order to
 * newInstance. Here the network DeleteContactUseCase comes before the repository, unlike in
 * CreateContactUseCase_Factory, because that is RemoveContactUseCase's parameter order.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RemoveContactUseCase from the held providers; none is read until get().
 */
public final class RemoveContactUseCase_Factory implements Factory<RemoveContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Fully qualified to keep the network delete use case apart from the contacts package's types.
   */
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public RemoveContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase> deleteContactUseCaseProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.mapContactChangesErrorUseCaseProvider = mapContactChangesErrorUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public RemoveContactUseCase get() {
    // Builds a new use case per call, with arguments in this order: dispatchers, network delete,
    // repository, error mapper, metrica. Swapping the two providers in the middle would not
    // compile, because their types differ.
    return newInstance(dispatchersProvider.get(), deleteContactUseCaseProvider.get(), contactsRepositoryProvider.get(), mapContactChangesErrorUseCaseProvider.get(), metricaProvider.get());
  }

  public static RemoveContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase> deleteContactUseCaseProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    return new RemoveContactUseCase_Factory(dispatchersProvider, deleteContactUseCaseProvider, contactsRepositoryProvider, mapContactChangesErrorUseCaseProvider, metricaProvider);
  }

  /**
   * Direct construction from ready values; get() routes through here.
   */
  public static RemoveContactUseCase newInstance(CoroutineDispatchers dispatchers, com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase deleteContactUseCase, ContactsRepository contactsRepository, MapContactChangesErrorUseCase mapContactChangesErrorUseCase, Metrica metrica) {
    return new RemoveContactUseCase(dispatchers, deleteContactUseCase, contactsRepository, mapContactChangesErrorUseCase, metrica);
  }
}
