/*
 * Keeps the user settings repository in step with session events: each LoadData, ClearData or
 * ReloadData event from the event store triggers a fetch, a reset to Empty, or both. Events are
 * handled one at a time in the order they arrive, so a reload's reset is written before its fetch
 * result.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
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
internal class UserSettingsMiddleware @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val middlewareEventStore: MiddlewareEventStore,
) : Middleware {

    /**
     * Returns the collecting job, and cancelling it or the scope stops event handling. Handlers
     * run in sequence, so a slow fetch holds back later events.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return middlewareEventStore
            .middlewareEventsFlow
            .onEach { event ->
                when (event) {
                    is MiddlewareEvent.LoadData -> loadData()
                    is MiddlewareEvent.ClearData -> clearData()
                    is MiddlewareEvent.ReloadData -> reloadData()
                }
            }
            .launchIn(scope)
    }

    private suspend fun loadData() {
        // The request finishes before reduce is called, so the repository keeps its previous state
        // while the fetch is pending.
        val initialState = initialUserSettings()
        userSettingsRepository.reduce { initialState }
    }

    private fun clearData() {
        userSettingsRepository.reduce { UserSettingsState.Empty }
    }

    private suspend fun reloadData() {
        // Clearing first means observers see Empty during the fetch, not the old settings.
        clearData()
        loadData()
    }

    // A failed request maps to the error state
    private suspend fun initialUserSettings(): UserSettingsState {
        return getUserSettingsUseCase.execute(Unit).getOrNull()?.let { UserSettingsState.Initial(it) }
            ?: UserSettingsState.Error
    }
}
