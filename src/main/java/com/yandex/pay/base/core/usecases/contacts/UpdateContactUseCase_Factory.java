/*
 * Dagger Factory for UpdateContactUseCase. It keeps one Provider per constructor argument and, on
 * each get(), resolves them all and hands them to newInstance. As in RemoveContactUseCase_Factory,
 * the network use case precedes the repository, following UpdateContactUseCase's constructor
 * rather than CreateContactUseCase's.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateContactUseCase from the held providers; none is read until get().
 */
public final class UpdateContactUseCase_Factory implements Factory<UpdateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Fully qualified because this package's own UpdateContactUseCase, the type built here, has the
   * same simple name.
   */
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public UpdateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> updateContactUseCaseProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.mapContactChangesErrorUseCaseProvider = mapContactChangesErrorUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    // A new use case per call, with arguments in this order: dispatchers, network update,
    // repository, error mapper, metrica.
    return newInstance(dispatchersProvider.get(), updateContactUseCaseProvider.get(), contactsRepositoryProvider.get(), mapContactChangesErrorUseCaseProvider.get(), metricaProvider.get());
  }

  public static UpdateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> updateContactUseCaseProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    return new UpdateContactUseCase_Factory(dispatchersProvider, updateContactUseCaseProvider, contactsRepositoryProvider, mapContactChangesErrorUseCaseProvider, metricaProvider);
  }

  /**
   * Builds the use case from instances already in hand, without providers.
   */
  public static UpdateContactUseCase newInstance(CoroutineDispatchers dispatchers, com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase updateContactUseCase, ContactsRepository contactsRepository, MapContactChangesErrorUseCase mapContactChangesErrorUseCase, Metrica metrica) {
    return new UpdateContactUseCase(dispatchers, updateContactUseCase, contactsRepository, mapContactChangesErrorUseCase, metrica);
  }
}
