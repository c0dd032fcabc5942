/*
 * Describes a POST to an order's session-bindings path, placing the order id in the path and
 * sending the DTO as the JSON body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SessionBindingRequest constructor(
    checkoutOrderId: String,
    private val sessionBindingRequestDto: SessionBindingRequestDto
) : Request() {
    override val requestName = "session_binding"
    override val method = RestMethod.POST
    /**
     * checkoutOrderId is used only here and inserted as given, so "abc" gives
     * api/v1/orders/abc/session-bindings.
     */
    override val requestPath = "api/v1/orders/$checkoutOrderId/session-bindings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params() = Json.encodeToJsonElement(sessionBindingRequestDto).jsonObject
}
