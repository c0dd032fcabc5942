/*
 * Waits for the settings state flow to emit a state that passes nonEmptyState(), then returns its
 * UserSettings, or null if that state is Empty or Error.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.first

internal class AwaitSettingsUseCase @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, UserSettings?>(dispatcher = dispatchers.default) {

    /**
     * Flow.first suspends until a matching state arrives and throws NoSuchElementException if the
     * flow completes without one.
     */
    override suspend fun run(params: Unit): UserSettings? {
        val settingsState = execute(getSettingsStateFlowUseCase)
            .first { it.nonEmptyState() }

        return when (settingsState) {
            is UserSettingsState.Empty -> null
            is UserSettingsState.Error -> null
            is UserSettingsState.Initial -> settingsState.value
            is UserSettingsState.Updated -> settingsState.value
        }
    }
}
