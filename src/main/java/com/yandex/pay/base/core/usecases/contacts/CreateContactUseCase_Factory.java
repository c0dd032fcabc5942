/*
 * Dagger Factory for CreateContactUseCase. It stores one Provider per constructor argument and, on
 * each get(), pulls a value from each Provider and passes them in constructor order to
 * newInstance. The static create builds the factory, and newInstance builds the use case from
 * ready values without any providers. The network CreateContactUseCase is written with its full
 * name because it shares its simple name with the class built here.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CreateContactUseCase from the held providers; none is read until get().
 */
public final class CreateContactUseCase_Factory implements Factory<CreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Fully qualified because this package's own CreateContactUseCase, the type this factory builds,
   * has the same simple name.
   */
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public CreateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> createContactUseCaseProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.mapContactChangesErrorUseCaseProvider = mapContactChangesErrorUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public CreateContactUseCase get() {
    // Each call builds a new use case; whether its dependencies are shared depends on each
    // Provider. The arguments follow the Kotlin constructor: dispatchers, repository, network use
    // case, error mapper, metrica.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), createContactUseCaseProvider.get(), mapContactChangesErrorUseCaseProvider.get(), metricaProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory; it is equivalent to the
   * constructor.
   */
  public static CreateContactUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> createContactUseCaseProvider, Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider, Provider<Metrica> metricaProvider) {
    return new CreateContactUseCase_Factory(dispatchersProvider, contactsRepositoryProvider, createContactUseCaseProvider, mapContactChangesErrorUseCaseProvider, metricaProvider);
  }

  /**
   * Direct construction from ready values, used by get() and usable by callers that hold instances
   * rather than providers.
   */
  public static CreateContactUseCase newInstance(CoroutineDispatchers dispatchers, ContactsRepository contactsRepository, com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase createContactUseCase, MapContactChangesErrorUseCase mapContactChangesErrorUseCase, Metrica metrica) {
    return new CreateContactUseCase(dispatchers, contactsRepository, createContactUseCase, mapContactChangesErrorUseCase, metrica);
  }
}
