/*
 * Describes a GET to api/v1/orders/by-payment-url that uses Query encoding, with parameters built
 * from the given DTO as a JSON object.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetOrderByUrlRequest(private val getOrderByUrlRequestDto: GetOrderByUrlRequestDto) : Request() {
    override val requestName = "get_order_by_url"
    override val method = RestMethod.GET
    /**
     * Shares the by-payment-url ending with the merchant-id lookup, which adds a meta segment to
     * the path and takes a different DTO type.
     */
    override val requestPath = "api/v1/orders/by-payment-url"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override fun params() = Json.encodeToJsonElement(getOrderByUrlRequestDto).jsonObject
}
