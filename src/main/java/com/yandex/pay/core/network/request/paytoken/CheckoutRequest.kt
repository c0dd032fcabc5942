/*
 * Describes the mobile checkout call: a POST to api/mobile/v1/checkout whose body is the checkout
 * DTO encoded as a JSON object.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CheckoutRequest(
    private val checkoutDto: CheckoutDto
) : Request() {
    override val requestName = "checkout"

    override val method = RestMethod.POST

    override val requestPath = "api/mobile/v1/checkout"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The DTO is encoded again on each call to params, and jsonObject throws if the result is not
     * an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(checkoutDto).jsonObject
}
