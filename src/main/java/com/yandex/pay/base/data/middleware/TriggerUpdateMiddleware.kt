/*
 * Resets or refreshes the user's payment data when session middleware events arrive. bindOnScope
 * collects the event store's flow in the given scope and sends each event to one of three private
 * handlers. Clearing puts the cards, SBP tokens and default payment method repositories back to
 * their Initial states. Loading asks UpdateCardsInitiator to trigger an update. Reloading does
 * both, in that order.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class TriggerUpdateMiddleware @Inject constructor(
    private val cardsRepository: UserCardsRepository,
    private val sbpTokensRepository: UserSbpTokensRepository,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val updateCardsInitiator: UpdateCardsInitiator,
    private val middlewareEventStore: MiddlewareEventStore,
) : Middleware {

    /**
     * Events are handled one at a time, in the order they are emitted. Collection stops when the
     * returned Job or the scope is cancelled.
     */
    override fun bindOnScope(scope: CoroutineScope): Job =
        middlewareEventStore.middlewareEventsFlow.onEach { event ->
            when (event) {
                is MiddlewareEvent.ClearData -> clearData()
                is MiddlewareEvent.LoadData -> loadData()
                is MiddlewareEvent.ReloadData -> reloadData()
            }
        }.launchIn(scope)

    private fun loadData() {
        updateCardsInitiator.triggerUpdate()
    }

    private fun clearData() {
        cardsRepository.reduce { UserCardState.Initial }
        sbpTokensRepository.reduce { UserSbpTokensRepository.State.Initial }
        defaultUserPaymentMethodRepository.reduce { DefaultPaymentMethodRepositoryState.Initial }
    }

    /**
     * Clearing runs first so all three repositories are back to Initial before the update is
     * triggered, not after it.
     */
    private fun reloadData() {
        clearData()
        loadData()
    }
}
