/*
 * Dagger Factory for RefreshContactsUseCase. It holds providers for the dispatchers,
 * ContactsRepository and the network GetContactsUseCase, and each get() resolves all three and
 * passes them in constructor order to newInstance; create and the constructor are equivalent ways
 * to build the factory.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RefreshContactsUseCase from the held providers; none is read until get().
 */
public final class RefreshContactsUseCase_Factory implements Factory<RefreshContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  public RefreshContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
  }

  @Override
  public RefreshContactsUseCase get() {
    // A new use case per call; the order is dispatchers, repository, network use case, as in the
    // Kotlin constructor.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), getContactsUseCaseProvider.get());
  }

  public static RefreshContactsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<ContactsRepository> contactsRepositoryProvider, Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    return new RefreshContactsUseCase_Factory(dispatchersProvider, contactsRepositoryProvider, getContactsUseCaseProvider);
  }

  /**
   * Builds the use case from ready instances; the refresh only takes effect in the state flow if
   * this repository is the one that readers observe.
   */
  public static RefreshContactsUseCase newInstance(CoroutineDispatchers dispatchers, ContactsRepository contactsRepository, GetContactsUseCase getContactsUseCase) {
    return new RefreshContactsUseCase(dispatchers, contactsRepository, getContactsUseCase);
  }
}
