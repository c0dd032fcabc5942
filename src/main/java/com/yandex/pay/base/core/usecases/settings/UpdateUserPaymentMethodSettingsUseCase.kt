/*
 * Sets the selected payment method id in the user settings kept by UserSettingsRepository,
 * rewriting the current state through its reduce function.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class UpdateUserPaymentMethodSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<UserPaymentMethod.Id, Unit>(dispatcher = dispatchers.default) {

    override suspend fun run(params: UserPaymentMethod.Id) {
        val paymentMethodId = params

        // Empty and Error states pass through untouched, so the chosen payment method is not
        // stored when no settings are loaded.
        userSettingsRepository.reduce { settingsState ->
            when (settingsState) {
                is UserSettingsState.Empty, is UserSettingsState.Error -> settingsState
                is UserSettingsState.Initial -> {
                    // An Initial state is promoted to Updated carrying the new paymentMethodId,
                    // with the remaining fields taken from the Initial value.
                    UserSettingsState.Updated(
                        value = settingsState.value.copy(
                            paymentMethodId = paymentMethodId,
                        )
                    )
                }

                is UserSettingsState.Updated -> {
                    // An Updated state stays Updated, with only paymentMethodId replaced in its
                    // value.
                    settingsState.copy(
                        value = settingsState.value.copy(
                            paymentMethodId = paymentMethodId,
                        )
                    )
                }
            }
        }
    }
}
