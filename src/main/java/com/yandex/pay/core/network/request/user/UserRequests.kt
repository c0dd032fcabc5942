/*
 * Two parameterless GETs, for user details and user settings, that differ only in name and path.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

/**
 * Neither request overrides headers or params, so each sends the base's empty defaults.
 */
internal class GetUserDetailsRequest : Request() {
    override val requestName = "user_details"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/user_details"
    override val requestEncoding = RequestEncoding.Query
}

internal class GetUserSettingsRequest : Request() {
    override val requestName = "get_user_settings"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/user_settings"
    override val requestEncoding = RequestEncoding.Query
}
