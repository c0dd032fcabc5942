/*
 * Sets the billing contact id in the user settings held by UserSettingsRepository, rewriting the
 * current state through the repository's reduce function.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import com.yandex.pay.base.core.models.settings.UserSettingsState

internal class UpdateBillingIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<ContactId, Unit>(dispatcher = dispatchers.default) {

    override suspend fun run(params: ContactId) {
        val billingId = params

        // Empty and Error states are returned as they are, so the new id is discarded when no
        // settings exist.
        userSettingsRepository.reduce { settingsState ->
            when (settingsState) {
                is UserSettingsState.Empty, is UserSettingsState.Error -> settingsState
                is UserSettingsState.Initial -> {
                    // An Initial state becomes Updated with the new id, so after this reducer runs
                    // the state is either Updated, Empty or Error.
                    UserSettingsState.Updated(
                        value = settingsState.value.copy(
                            billingContactId = billingId,
                        )
                    )
                }

                is UserSettingsState.Updated -> {
                    // An Updated state keeps its type; only billingContactId is replaced and every
                    // other field is copied unchanged.
                    settingsState.copy(
                        value = settingsState.value.copy(
                            billingContactId = billingId,
                        )
                    )
                }
            }
        }
    }
}
