/*
 * Describes the user settings update: a PUT to api/mobile/v1/user_settings with the settings DTO
 * serialized as the JSON body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SetUserSettingsRequest(private val userSettings: UserSettingsDto) : Request() {
    override val requestName = "set_user_settings"
    override val method = RestMethod.PUT
    override val requestPath = "api/mobile/v1/user_settings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Uses the same encoding as the other requests in block form: the default Json, with
     * properties at their defaults omitted, and jsonObject throwing if the result is not an
     * object.
     */
    override fun params(): JsonObject {
        return Json.encodeToJsonElement(userSettings).jsonObject
    }
}
