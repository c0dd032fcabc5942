/*
 * Reads the user's settings from the backend and converts them into UserSettings. The request
 * takes no parameters, and the converted response is passed on unchanged.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.UserSettingsConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Its convert is the same converter method that the update use case applies to the backend's
 * reply.
 */
internal class BackendGetUserSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: UserSettingsConverter,
    private val api: YPayApi,
) : BackendUseCase<Unit, UserSettings, Unit, UserSettings>(dispatchers) {

    override fun transformRequest(params: Unit) = params

    override suspend fun performRequest(request: Unit): Result<UserSettings> =
        api.getUserSettings().map(converter::convert)

    override fun transformResponse(response: UserSettings) = response
}
