/*
 * Turns middleware events from the shared event store into changes to the contacts state.
 * ClearData resets the repository to Initial. LoadData runs the refresh use case. ReloadData does
 * both, in that order. Events are collected in the scope passed to bindOnScope, and each one is
 * handled before the next.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserContactsMiddleware @Inject constructor(
    private val contactsRepository: ContactsRepository,
    private val refreshContactsUseCase: RefreshContactsUseCase,
    private val middlewareEventStore: MiddlewareEventStore,
) : Middleware {
    /**
     * The returned Job belongs to this collection, so cancelling it stops contacts from reacting
     * to later events.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return middlewareEventStore.middlewareEventsFlow.onEach {
            when (it) {
                is MiddlewareEvent.ClearData -> clearData()
                is MiddlewareEvent.LoadData -> loadData()
                is MiddlewareEvent.ReloadData -> reloadData()
            }
        }.launchIn(scope)
    }

    /**
     * The reducer ignores the previous state, so any contacts state becomes Initial.
     */
    private fun clearData() {
        contactsRepository.reduce { ContactsState.Initial }
    }

    /**
     * Events are processed one at a time, so a ClearData that arrives during this call is handled
     * only after it returns.
     */
    private suspend fun loadData() {
        refreshContactsUseCase.execute(Unit)
    }

    private suspend fun reloadData() {
        // Clearing first drops the old contacts before the refresh starts.
        clearData()
        loadData()
    }
}
