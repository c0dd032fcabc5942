/*
 * Supplies UserContactsMiddleware instances to the dependency graph: get() takes one value from
 * each of the three providers and hands them to newInstance, which calls the constructor directly.
 * The factory caches nothing, so every get() yields a new middleware and asks each provider again;
 * any reuse has to come from the providers themselves or from whatever holds this factory.
 * create() and the public constructor build the same factory.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserContactsMiddleware from the held providers; none is read until get().
 */
public final class UserContactsMiddleware_Factory implements Factory<UserContactsMiddleware> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

  private final Provider<MiddlewareEventStore> middlewareEventStoreProvider;

  public UserContactsMiddleware_Factory(Provider<ContactsRepository> contactsRepositoryProvider, Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider, Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.refreshContactsUseCaseProvider = refreshContactsUseCaseProvider;
    this.middlewareEventStoreProvider = middlewareEventStoreProvider;
  }

  @Override
  public UserContactsMiddleware get() {
    // Providers are read left to right in constructor order; if one throws, the later ones are not
    // asked and no middleware is built.
    return newInstance(contactsRepositoryProvider.get(), refreshContactsUseCaseProvider.get(), middlewareEventStoreProvider.get());
  }

  public static UserContactsMiddleware_Factory create(Provider<ContactsRepository> contactsRepositoryProvider, Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider, Provider<MiddlewareEventStore> middlewareEventStoreProvider) {
    return new UserContactsMiddleware_Factory(contactsRepositoryProvider, refreshContactsUseCaseProvider, middlewareEventStoreProvider);
  }

  public static UserContactsMiddleware newInstance(ContactsRepository contactsRepository, RefreshContactsUseCase refreshContactsUseCase, MiddlewareEventStore middlewareEventStore) {
    return new UserContactsMiddleware(contactsRepository, refreshContactsUseCase, middlewareEventStore);
  }
}
