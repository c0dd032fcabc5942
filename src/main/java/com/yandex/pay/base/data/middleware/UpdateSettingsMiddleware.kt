/*
 * Watches the settings state flow and passes each updated settings value to the user-settings
 * update use case. Empty, Error and Initial states are ignored. Forwarding runs in the scope given
 * to bindOnScope.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.mvi.usecases.execute
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UpdateSettingsMiddleware @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
) : Middleware {

    /**
     * The returned Job is the collection started by launchIn, so cancelling it or the scope stops
     * forwarding.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return getSettingsStateFlowUseCase.execute()
            .distinctUntilChanged()
            .onEach {
                // Only Updated carries a value to send. Every other state falls through to Unit.
                when (it) {
                    is UserSettingsState.Empty,
                    is UserSettingsState.Error,
                    is UserSettingsState.Initial -> Unit

                    is UserSettingsState.Updated -> {
                        updateUserSettingsUseCase.execute(it.value)
                    }
                }
            }
            .launchIn(scope)
    }
}
