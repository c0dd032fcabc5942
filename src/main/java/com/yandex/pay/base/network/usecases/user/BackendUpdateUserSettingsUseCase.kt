/*
 * Saves the user's settings. transformRequest turns UserSettings into a DTO with the converter's
 * convertBack, performRequest sends it and converts the reply with convert, and transformResponse
 * passes the result on.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.UserSettingsConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Saves the user's settings; the answer is the settings as the backend now keeps them. */
internal class BackendUpdateUserSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val converter: UserSettingsConverter,
) : BackendUseCase<UserSettings, UserSettings, UserSettingsDto, UserSettings>(dispatchers) {

    override fun transformRequest(params: UserSettings) = converter.convertBack(params)

    /**
     * A failed save keeps its failure; the settings the caller passed in are never returned in
     * place of the backend's reply.
     */
    override suspend fun performRequest(request: UserSettingsDto): Result<UserSettings> =
        api.setUserSettings(request).map(converter::convert)

    override fun transformResponse(response: UserSettings) = response
}
