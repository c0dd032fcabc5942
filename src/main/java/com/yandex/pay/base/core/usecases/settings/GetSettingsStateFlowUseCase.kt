/*
 * Exposes the user-settings repository's stateFlow unchanged as a flow use case;
 * AwaitSettingsUseCase is built on top of it.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetSettingsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : FlowUseCase<Unit, UserSettingsState>(dispatchers.default) {
    /**
     * Params are ignored and no mapping is applied, so collectors see exactly what the
     * repository's flow emits.
     */
    override fun run(params: Unit): Flow<UserSettingsState> = userSettingsRepository.stateFlow
}
