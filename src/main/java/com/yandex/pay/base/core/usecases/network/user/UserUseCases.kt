/*
 * Wraps three backend calls about the user as thin BackendMediatorUseCase subclasses. User details
 * and user settings are fetched with Unit input. UpdateUserSettingsUseCase sends a UserSettings
 * and gets a UserSettings back.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class RequestUserDetailsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, UserDetails>,
) : BackendMediatorUseCase<Unit, UserDetails>(backendUseCase = backendUseCase)

internal class GetUserSettingsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, UserSettings>,
) : BackendMediatorUseCase<Unit, UserSettings>(backendUseCase = backendUseCase)

internal class UpdateUserSettingsUseCase(
    backendUseCase: BackendUseCase<UserSettings, *, *, UserSettings>,
) : BackendMediatorUseCase<UserSettings, UserSettings>(backendUseCase = backendUseCase)
