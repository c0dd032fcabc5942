/*
 * Dagger Factory for GetContactsStateFlowUseCase. It keeps a provider for the dispatchers and one
 * for ContactsRepository, and each get() resolves both and passes them to newInstance in
 * constructor order.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetContactsStateFlowUseCase from the held providers; none is read until get().
 */
public final class GetContactsStateFlowUseCase_Factory implements Factory<GetContactsStateFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public GetContactsStateFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public GetContactsStateFlowUseCase get() {
    // A new use case is built per call; whether the repository behind its flow is shared depends
    // on the provider.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get());
  }

  public static GetContactsStateFlowUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider) {
    return new GetContactsStateFlowUseCase_Factory(dispatchersProvider, contactsRepositoryProvider);
  }

  /**
   * The argument order matches the Kotlin constructor: dispatchers first, then the repository.
   */
  public static GetContactsStateFlowUseCase newInstance(CoroutineDispatchers dispatchers, ContactsRepository contactsRepository) {
    return new GetContactsStateFlowUseCase(dispatchers, contactsRepository);
  }
}
